/*
 * Swaps in the given font for both drawing and measuring while keeping the paint's current style,
 * such as bold, and falls back to NORMAL when the paint has no typeface.
 */
package app.validation

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(val font: Typeface) : MetricAffectingSpan() {
    private fun applyTypeface(paint: TextPaint?) {
        paint?.let {
            val oldTypeface: Typeface? = paint.typeface
            val fakeStyle = oldTypeface?.style ?: Typeface.NORMAL
            paint.typeface = Typeface.create(font, fakeStyle)
        }
    }

    override fun updateDrawState(paint: TextPaint?) {
        applyTypeface(paint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }
}
