/*
 * Copies spanned text and covers the range of each font annotation with a CustomTypefaceSpan. The
 * span's typeface is loaded from the annotation's value, used as a font name.
 */
package app.util2

import android.content.Context
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import app.validation.CustomTypefaceSpan

fun SpannableStringBuilder.applySpans(
    annotation: Annotation,
    vararg spans: Any
): SpannableStringBuilder =
    this.apply {
        // Every span gets exactly the annotation's range, so the annotation must be attached to
        // this builder. That holds here because the builder is created from the text that carries
        // it.
        spans.forEach { span ->
            setSpan(
                span,
                this.getSpanStart(annotation),
                this.getSpanEnd(annotation),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

// <annotation font="name"> -> SpannableStringBuilder -> CustomTypefaceSpan
fun SpannedString.applyFontAnnotations(context: Context): CharSequence {
    val ssb = SpannableStringBuilder(this)

    this.getSpans(0, this.length, Annotation::class.java).forEach { annotation ->
        if (annotation.key == "font") {
            // If the name matches no font, that range keeps its original styling.
            val typeface = context.loadTypefaceByName(annotation.value) ?: return@forEach
            ssb.applySpans(annotation, CustomTypefaceSpan(typeface))
        }
    }

    return ssb
}

/**
 * SpannableString and other non-SpannedString text is returned unchanged.
 */
fun CharSequence.applyFontAnnotationsIfSpanned(context: Context): CharSequence =
    (this as? SpannedString)?.applyFontAnnotations(context) ?: this
