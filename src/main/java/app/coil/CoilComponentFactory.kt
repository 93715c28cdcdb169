package app.coil

import android.content.Context
import coil.ImageLoader

/**
 * Starts Coil image loaders whose network requests go through [schemeHandler].
 */
class CoilComponentFactory(private val schemeHandler: SchemeHandler) {

    fun newBuilder(context: Context): ImageLoader.Builder =
        ImageLoader.Builder(context).callFactory(schemeHandler)
}
