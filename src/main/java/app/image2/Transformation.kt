package app.image2

import android.graphics.Bitmap
import coil.bitmap.BitmapPool
import coil.size.Size

/**
 * Two instances may share a cacheKey only if transform gives the same output for the same input
 * and size.
 */
interface Transformation {

    /** A key that uniquely identifies the transformation. */
    val cacheKey: String

    /**
     * Return [input] with the transformation applied.
     *
     * @param pool A [BitmapPool] that can be used to re-use existing [Bitmap]s.
     * @param input The [Bitmap] to transform.
     * @param size The requested size of the image.
     *
     * @return The transformed [Bitmap].
     */
    suspend fun transform(
        pool: BitmapPool,
        input: Bitmap,
        size: Size
    ): Bitmap
}
