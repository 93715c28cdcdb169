/*
 * Derives timing facts for a redeemable pass from its ISO date strings: when it expires, whether
 * it can still be booked, and how many seats remain.
 */
package datetime

import app.datetime.DateFormats
import app.model.RedeemablePass
import org.joda.time.DateTimeZone

/**
 * Returns null if the pass has no time validity or has not been activated. Otherwise it prints the
 * activation time plus passTimeValidity hours as a short date in the London zone, followed by that
 * zone's short name at that instant.
 */
fun RedeemablePass.formatDeparture(): String? {
    return if (passTimeValidity == 0 || activatedOn == null) {
        null
    } else {
        DateFormats.shortDateFormat
	            .withZone(DateFormats.londonZone)
	            .print(
	                activatedOn.value().toIsoDate()
	                        .plusHours(passTimeValidity)
	            ) + DateTimeZone.forID(DateFormats.londonZoneId)
	            .getShortName(activatedOn.value().toIsoDate().plusHours(passTimeValidity).millis)
    }
}

/**
 * A pass is bookable if it was created no more than a year ago and it is either unactivated, or
 * still inside its window. That window is passTimeValidity hours when time-constrained, and
 * otherwise a fixed 48 hours after activation.
 */
fun RedeemablePass.isBookable(): Boolean {
    return (createdOn.value().toIsoDate().plusYears(1).isBeforeNow).not() &&
            if (activatedOn == null) {
                true
            } else if (isTimeConstrained) {
                activatedOn.value().toIsoDate().plusHours(passTimeValidity).isBeforeNow.not()
            } else {
                activatedOn.value().toIsoDate().plusHours(48).isBeforeNow.not()
            }
}

/**
 * A null redemption list counts as zero, so the result is the full passVenueValidity.
 */
fun RedeemablePass.remainingSeats(): Int =
    passVenueValidity - (attractionRedemptions?.size ?: 0)
