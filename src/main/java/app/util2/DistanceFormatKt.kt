/*
 * Turns a distance in miles into display text, choosing whole miles, miles with at most one
 * decimal, or yards, depending on its size.
 */
package app.util2

import java.text.NumberFormat
import kotlin.math.max

fun Float.formatDistance(): String {
    val formatter = NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 1
    }
    // Exactly 10f matches the first branch and shows "10 mi". 0.1f falls through to yards as 176
    // yds, and any negative value shows "1 yds".
    return when (this) {
        in 10f..Float.MAX_VALUE -> "${this.toInt()} mi"
        in 0.2f..10f -> "${formatter.format(this)} mi"
        else -> "${max((this * 1760).toInt(), 1)} yds"
    }
}

fun Float.metersToMiles(): Float {
    return this * 0.000621371f
}
