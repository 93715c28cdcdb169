/*
 * Forwards a BookingRequest to BookingApi.bookVenue and returns the outcome through
 * ResultWrapper.safeCall.
 */
package app.booking

import com.velmeren.api.v2.booking.BookingApi
import app.selection.ResultWrapper
import booking.BookingRequest
import booking.BookingResponse

/**
 * Use case for booking a venue reservation.
 */
class BookVenueUseCase(
    private val bookingApi: BookingApi
) {
    /**
     * Because this is operator invoke, callers write bookVenue(request) on the instance.
     */
    suspend operator fun invoke(request: BookingRequest): ResultWrapper<BookingResponse> {
        return ResultWrapper.safeCall { bookingApi.bookVenue(request) }
    }
}
