/*
 * Fetches booking availability for a venue, date and party size by passing Params fields to
 * BookingApi.getBookingInfo inside ResultWrapper.safeCall.
 */
package app.booking

import com.velmeren.api.v2.booking.BookingApi
import app.selection.ResultWrapper
import booking.BookingAvailability

/**
 * Use case for fetching booking availability.
 */
class GetBookingAvailabilityUseCase(
    private val bookingApi: BookingApi
) {
    suspend operator fun invoke(params: Params): ResultWrapper<BookingAvailability> {
        return ResultWrapper.safeCall {
            // The final argument is the fixed literal 60, the same on every call, and Params
            // cannot change it.
            bookingApi.getBookingInfo(
                venueId = params.venueId,
                adultCount = params.adultCount,
                childCount = params.childCount,
                date = params.date,
                60
            )
        }
    }

    data class Params(
        val venueId: String,
        val adultCount: Int,
        val childCount: Int,
        val date: String
    )
}
