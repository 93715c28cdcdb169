/*
 * Draws an SVG into a bitmap of a fixed height while keeping its aspect ratio. The work is wrapped
 * in a Single, so it runs only when that Single is subscribed.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.Canvas
import com.caverock.androidsvg.SVG
import io.reactivex.Single
import kotlin.math.roundToInt

fun SVG.pictureToBitmapSingle(maxHeight: Int): Single<Bitmap> =
    Single.fromCallable { renderScaledBitmap(this, maxHeight) }

private fun renderScaledBitmap(
    svgDocument: SVG,
    maxHeight: Int
): Bitmap {
    val picture = svgDocument.renderToPicture()
    val originalBitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(originalBitmap)
    svgDocument.setDocumentWidth("100%")
    svgDocument.setDocumentHeight("100%")
    svgDocument.renderToCanvas(canvas)
    // The width is maxHeight times the width-to-height ratio, so a 200x100 picture with maxHeight
    // 50 becomes a 100x50 bitmap.
    return Bitmap.createScaledBitmap(
        originalBitmap, (maxHeight / (picture.height.toFloat() / picture.width)).roundToInt(),
        maxHeight, true
    )
}
