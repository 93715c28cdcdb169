/*
 * Carries one redeemed booking's fields. Two flags default from other arguments when not passed:
 * isUsed from createdOn parsed with MoneyParser plus validityPeriod, and shouldRedeem from
 * bookingWhen.
 */
package app.attraction4

import app.model.RedeemedVenue
import app.pricing.MoneyParser
import app.pricing.PriceCalculator
import com.velmeren.api.v2.booking.BookingTickets
import org.joda.time.DateTime

data class RedeemedItemDto(
    val id: String,
    val cancelable: Boolean = true,
    val walletId: String? = null,
    val isActivated: Boolean = false,
    val isCanceled: Boolean = false,
    val isRedemption: Boolean = false,
    val name: String = "",
    val redemptionId: String,
    val createdOn: String,
    val bookingWhen: String?,
    val createdOnDate: DateTime?,
    val numOfAdults: Int,
    val numOfChildren: Int,
    val noKredits: Int = 0,
    val venueId: String,
    val venueType: String,
    val isBookingUsed: Boolean = false,
    val tickets: List<BookingTickets>? = null,
    val ingressoTransactionId: String,
    val validityPeriod: Long,
    val isUsed: Boolean = PriceCalculator.isUsed(MoneyParser.parse(createdOn), validityPeriod),
    val shouldRedeem: Boolean = if (bookingWhen != null && !bookingWhen.isEmpty()) {
        /**
         * A non-empty booking time is parsed with MoneyParser and PriceCalculator decides whether
         * it should be redeemed.
         */
        PriceCalculator.shouldRedeem(MoneyParser.parse(bookingWhen))
    } else {
        // With a null or empty booking time the item is always treated as to be redeemed.
        true
    },
    val purchaseReference: String? = null,
    val redemptions: List<RedeemedVenue>?
)
