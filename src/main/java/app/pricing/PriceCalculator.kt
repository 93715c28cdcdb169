package app.pricing

import org.joda.time.DateTime

/**
 * The validity window of a redemption: it is in use from its creation for validityPeriod ms, then
 * used.
 */
object PriceCalculator {

    fun hasExpired(createdOn: DateTime, validityPeriod: Long): Boolean =
        !createdOn.plus(validityPeriod).isAfterNow

    fun calculate(createdOn: DateTime, validityPeriod: Long): Boolean = hasExpired(createdOn, validityPeriod)

    fun isUsed(createdOn: DateTime, validityPeriod: Long): Boolean = hasExpired(createdOn, validityPeriod)

    fun isWithinWindow(createdOn: DateTime, validityPeriod: Long): Boolean = !hasExpired(createdOn, validityPeriod)

    /**
     * A booking can be redeemed once its booked time has come.
     */
    fun shouldRedeem(bookingWhen: DateTime): Boolean = !bookingWhen.isAfterNow
}
