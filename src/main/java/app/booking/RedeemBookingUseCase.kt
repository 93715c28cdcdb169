/*
 * Sends a booking id and a RedeemBookingRequest to BookingApi.redeemBooking, returning the outcome
 * through ResultWrapper.safeCall.
 */
package app.booking

import com.velmeren.api.v2.booking.BookingApi
import app.selection.ResultWrapper
import booking.BookingResponse
import booking.RedeemBookingRequest

/**
 * Use case for redeeming a venue booking/reservation.
 */
class RedeemBookingUseCase(
    private val bookingApi: BookingApi
) {
    /**
     * This is a named method, not operator invoke, so callers must use execute(...).
     */
    suspend fun execute(bookingId: String, request: RedeemBookingRequest): ResultWrapper<BookingResponse> {
        return ResultWrapper.safeCall {
            bookingApi.redeemBooking(id = bookingId, redeemBooking = request)
        }
    }
}
