/*
 * Draws a bitmap in one solid colour, either a full rectangle or a centred circle of radius
 * width/2. With width 40 and height 20, the radius of 20 gets clipped top and bottom.
 */
package app.drawing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

object ShapeBitmaps {
    fun createShapeBitmap(width: Int, height: Int, color: Int, circle: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.color = color
        if (circle) {
            canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint)
        } else {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
        return bitmap
    }
}
