/*
 * Turns a bitmap into one with per-corner rounded corners, using Coil's bitmap pool for the
 * output. transform sizes the output, centres the input on it through a shader, and fills a
 * rounded-rect path so only its inside is painted. Radii alone define cacheKey, equals and
 * hashCode.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import coil.bitmap.BitmapPool
import coil.decode.DecodeUtils
import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Scale
import coil.size.Size
import imaging.BitmapUtils
import kotlin.math.roundToInt

class RoundedCornersTransformation(
    private val topLeft: Float = 0f,
    private val topRight: Float = 0f,
    private val bottomLeft: Float = 0f,
    private val bottomRight: Float = 0f
) : Transformation {

    constructor(radius: Float) : this(radius, radius, radius, radius)

    override val cacheKey: String
        get() = "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    init {
        // Negative radii make construction throw IllegalArgumentException.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) { "All radii must be >= 0." }
    }

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val (width, height) = when (size) {
            is PixelSize -> {
                // For input 400x200 and target 100x100 the ratios are 0.25 and 0.5, and FILL takes
                // 0.5, so the output is 200x200: the target's aspect ratio at input scale.
                val multiplier = DecodeUtils.computeSizeMultiplier(input.width, input.height, size.width, size.height, Scale.FILL)
                size.width.div(multiplier).roundToInt() to size.height.div(multiplier).roundToInt()
            }
            // OriginalSize keeps the input's dimensions, so only the corners change.
            OriginalSize -> input.width to input.height
        }
        val output = pool.get(width, height, BitmapUtils.getConfig(input))
        val canvas = Canvas(output)
        // Starting from transparent pixels keeps the area outside the rounded path transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Draw the input image to our output.
        val matrix = Matrix()
        // Half the size difference centres the input, so a 400-wide input on a 200-wide output
        // shifts by -100, cropping 100 pixels per side.
        matrix.setTranslate((width - input.width).div(2f), (height - input.height).div(2f))
        paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }

        // Draw a rounded rect corresponding to our new size.
        val radii =
            FloatArray(8).apply {
                this[1] = topLeft
                this[0] = topLeft
                this[3] = topRight
                this[2] = topRight
                this[5] = bottomRight
                this[4] = bottomRight
                this[7] = bottomLeft
                this[6] = bottomLeft
            }
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)

        return output
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RoundedCornersTransformation &&
            topLeft == other.topLeft &&
            topRight == other.topRight &&
            bottomLeft == other.bottomLeft &&
            bottomRight == other.bottomRight
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoundedCornersTransformation(topLeft=$topLeft, topRight=$topRight, " +
            "bottomLeft=$bottomLeft, bottomRight=$bottomRight)"
    }

}
