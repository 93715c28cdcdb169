/*
 * Wraps TimeUnit conversions for the duration encoders, and adds a fractional Double conversion.
 */
package duration

import java.util.concurrent.TimeUnit

internal object TimeUnitConverter {

    /**
     * If the target unit is coarser, convert(1, sourceUnit) truncates to 0, so the value is
     * divided by the reverse factor instead. For example, 2500 MILLISECONDS to SECONDS gives 2500
     * / 1000 = 2.5.
     */
    fun convertDouble(value: Double, sourceUnit: TimeUnit, targetUnit: TimeUnit): Double {
        val scaleFactor = targetUnit.convert(1, sourceUnit)
        return if (scaleFactor > 0) {
            value * scaleFactor
        } else {
            value / sourceUnit.convert(1, targetUnit)
        }
    }

    /**
     * TimeUnit.convert truncates toward zero and saturates at the Long bounds on overflow.
     */
    fun convertLong(value: Long, sourceUnit: TimeUnit, targetUnit: TimeUnit): Long =
        targetUnit.convert(value, sourceUnit)

    fun convertLongToUnit(value: Long, sourceUnit: TimeUnit, targetUnit: TimeUnit): Long =
        targetUnit.convert(value, sourceUnit)
}
