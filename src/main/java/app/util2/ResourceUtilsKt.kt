/*
 * Loads fonts by resource ID or by name, and chooses a zero-count string or a plural string.
 */
package app.util2

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

fun Context.loadTypeface(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(this, id)

fun Context.loadTypefaceByName(fontName: String): Typeface? =
    resources.getIdentifier(fontName, "font", "com.velmeren").let { id -> if (id == 0) null else loadTypeface(id) }

/**
 * A nonzero count both selects the plural form and fills in its format argument.
 */
fun Resources.getQuantityOrZeroString(count: Int, zeroQtyResId: Int, quantityResId: Int): String =
    if (count == 0) {
        getString(zeroQtyResId)
    } else {
        getQuantityString(quantityResId, count, count)
    }
