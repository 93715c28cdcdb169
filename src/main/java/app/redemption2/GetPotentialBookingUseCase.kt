/*
 * Picks one booking for a venue from the user's booking history and turns it into a visit state
 * for display. The booking history and the wallet are both fetched on the IO dispatcher. The first
 * pass looks for the earliest used, activated, uncanceled booking that fails the window check,
 * which becomes Redeemed. If none is found, the earliest unused, uncanceled booking becomes
 * Inactive. Errors thrown inside the block are left to ResultWrapper.safeCall.
 */
package app.redemption2

import app.attraction4.RedeemedItemDto
import app.attraction4.VisitState
import app.valbetec.RxCoroutineBridge
import app.selection.ResultWrapper
import app.velmeren.service.RedemptionRepository
import app.store.resolveCacheDuration
import app.pricing.MoneyParser
import app.pricing.PriceCalculator
import datetime.toIsoDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPotentialBookingUseCase(private val userService: RedemptionRepository) {

    suspend fun getPotentialBooking(
        venueId: String,
        isAttraction: Boolean?
    ): ResultWrapper<VisitState?> = ResultWrapper.safeCall {
        // A false or null flag yields null before either repository call is made.
        if (isAttraction != true) return@safeCall null

        val bookings = withContext(Dispatchers.IO) {
            // Suspends until the Rx single emits the booking list.
            RxCoroutineBridge.awaitSingle(userService.getBookingHistory())
        }
        val userWallet = withContext(Dispatchers.IO) {
            userService.getUserWallet()
        }

        // Bookings without a date sort as 0, so they come first: dates null and 500 give the null
        // one first.
        val sortedForVenue = bookings
            .filter { it.venue.id == venueId }
            .sortedBy { it.bookingDateTime?.millis ?: 0 }

        // A used, activated booking whose validity window has passed and that was not canceled
        val activeBooking =
            sortedForVenue.firstOrNull { booking ->
                booking.isUsed && booking.activatedOn != null &&
                        !PriceCalculator.isWithinWindow(
                            MoneyParser.parse(booking.activatedOn!!),
                            booking.redemption?.resolveCacheDuration() ?: 1800000L
                        ) && !(booking.isCanceled)
            }

        // This fallback ignores whether the booking was activated, only whether it is used or
        // canceled.
        val potentialBooking = activeBooking ?: run {

            bookings
                .filter { !it.isUsed && !it.isCanceled }
                .sortedBy { it.bookingDateTime?.millis ?: 0 }
                .firstOrNull { it.venue.id == venueId }
        }

        potentialBooking?.let { booking ->
            val redemption = booking.redemption
            val attractions = redemption?.attractionRedemptions
            // Falls back to the booking date as a string, then to an empty string when neither
            // exists.
            val createdTarget = redemption?.created
                ?: booking.bookingDateTime?.toString()
                ?: ""

            // Same source order as createdTarget, but the redemption date is parsed rather than
            // kept as text.
            val createdDate = if (redemption?.created != null) {
                redemption.created.toIsoDate()
            } else {
                booking.bookingDateTime
            }

            // Default validity period when the booking has no redemption
            val cacheKey = redemption?.resolveCacheDuration()
                ?: 1800000L

            // noKredits example: 2 adults at 10 and 1 child at 5 give 25; venueType is
            // "restaurant" whenever attractions is null or empty.
            val summary = RedeemedItemDto(
                id = booking.bookingId,
                cancelable = booking.cancellationStatus == "possible",
                walletId = userWallet.id,
                isActivated = booking.activatedOn != null,
                isCanceled = booking.isCanceled,
                name = booking.bookingName,
                redemptionId = booking.velmerenCode,
                createdOn = createdTarget,
                bookingWhen = booking.bookingDateTime?.toString(),
                createdOnDate = createdDate,
                numOfAdults = booking.adultCount,
                numOfChildren = booking.childCount,
                noKredits = (booking.adultCount * booking.adultCost) +
                        (booking.childCount * booking.childCost),
                venueId = booking.venue.id,
                venueType = if (attractions.isNullOrEmpty()) "restaurant" else "attraction",
                isUsed = booking.isUsed,
                tickets = booking.bookingTickets,
                ingressoTransactionId = booking.ingressoTransactionId,
                validityPeriod = cacheKey,
                shouldRedeem = booking.isUsed,
                redemptions = attractions
            )

            // The state depends on which pass found the booking, not on the booking's own fields.
            if (activeBooking != null) VisitState.Redeemed(summary)
            else VisitState.Inactive(summary)
        }
    }
}
