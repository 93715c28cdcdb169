/*
 * Packs a duration into one Long, as nanoseconds while the value fits within MAX_NANOS and as
 * clamped milliseconds beyond that. The low bit tells the two forms apart before LongMath.encode
 * is applied. The entry points convert their input through TimeUnitConverter and then pick a form.
 */
package duration

import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * Treats the value as milliseconds and encodes it in the millisecond form, with no range clamp,
 * unlike durationOfLongUnit.
 */
fun durationOfLong(
    value: Long
): Long = value.encodeRawLong()

// Millisecond values are stored shifted left with the lowest bit set
private fun Long.encodeRawLong(): Long = LongMath.encode((this shl 1) + 1L)

/**
 * For example, 1.5 SECONDS becomes 1.5e9 ns and is stored as nanoseconds. Positive infinity rounds
 * to Long.MAX_VALUE, so it falls to the millisecond path and is clamped to MAX_MILLIS.
 */
fun durationOfDouble(value: Double, unit: TimeUnit): Long {
    val ns = TimeUnitConverter.convertDouble(
        value,
        unit,
        TimeUnit.NANOSECONDS
    )
    if (ns.isNaN()) {
        throw IllegalArgumentException("Duration value cannot be NaN.")
    }
    val nsLong = ns.roundToLong()
    return if (nsLong in -MAX_NANOS..MAX_NANOS) {
        nsLong.durationOfNanos()
    } else {
        TimeUnitConverter.convertDouble(
            value,
            unit,
            TimeUnit.MILLISECONDS
        ).roundToLong().durationOfMillisClamped()
    }
}

fun durationOfInt(
    value: Int,
    unit: TimeUnit
): Long = if (unit > TimeUnit.SECONDS) {
    durationOfLongUnit(value.toLong(), unit)
} else {
    TimeUnitConverter.convertLongToUnit(
        value.toLong(),
        unit,
        TimeUnit.NANOSECONDS
    ).durationOfNanos()
}

fun durationOfLongUnit(
    value: Long,
    unit: TimeUnit
): Long {
    // This expresses MAX_NANOS in the caller's unit, truncated: in SECONDS it is 4611686018.
    // Values outside that are converted to milliseconds, which TimeUnit saturates, and then
    // clamped.
    val maxNsLong = TimeUnitConverter.convertLongToUnit(MAX_NANOS, TimeUnit.NANOSECONDS, unit)
    return if (-maxNsLong <= value && value <= maxNsLong) {
        TimeUnitConverter.convertLongToUnit(
            value,
            unit,
            TimeUnit.NANOSECONDS
        ).durationOfNanos()
    } else {
        TimeUnitConverter.convertLong(
            value,
            unit,
            TimeUnit.MILLISECONDS
        ).coerceIn(-MAX_MILLIS, MAX_MILLIS).encodeRawLong()
    }
}

// Nanosecond values are stored shifted left with the lowest bit clear
private fun Long.durationOfNanos() = LongMath.encode(this shl 1)

/**
 * Milliseconds up to MAX_NANOS_IN_MILLIS still fit as nanoseconds, so they keep the finer form.
 */
private fun Long.durationOfMillisClamped(): Long = if (this in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
    (toNanos()).durationOfNanos()
} else {
    (coerceIn(-MAX_MILLIS, MAX_MILLIS)).encodeRawLong()
}

private fun Long.toNanos() = this * 1_000_000L

/**
 * MAX_NANOS is a whole number of milliseconds, and dividing it by 1_000_000 gives
 * MAX_NANOS_IN_MILLIS.
 */
private const val MAX_NANOS = 4611686018426999999L

private const val MAX_NANOS_IN_MILLIS = 4611686018426L

/**
 * This equals 2^62 − 1, so shifting left by one and adding the low bit still fits in a Long.
 */
private const val MAX_MILLIS = 4611686018427387903L
