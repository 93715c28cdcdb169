/*
 * Resolves to the full display width and height in pixels, read from the context's display metrics
 * on each resolve call and unrelated to any view.
 */
package app.size

import android.content.Context
import coil.size.PixelSize
import coil.size.Size

data class DisplaySizeResolver(private val context: Context) : SizeResolver {
    override suspend fun resolve(): Size {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        return PixelSize(width, height)
    }

}
