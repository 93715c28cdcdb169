package redemption

import android.graphics.Canvas
import android.text.StaticLayout
import android.text.TextPaint

/**
 * Draws [text] wrapped to [width], its lines centred on [x] (with a centre-aligned paint) and the
 * block centred on [y].
 */
fun Canvas.drawMultilineText(text: CharSequence, textPaint: TextPaint, width: Int, x: Float, y: Float) {
    val layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width).build()
    save()
    translate(x, y - layout.height / 2f)
    layout.draw(this)
    restore()
}
