package app.image

import coil.ImageLoader

/**
 * How the image loader decodes: into software bitmaps, which every canvas can draw (hardware
 * bitmaps fail on software-rendered views).
 */
class ImageProcessor {

    fun configure(builder: ImageLoader.Builder): ImageLoader.Builder = builder.allowHardware(false)
}
