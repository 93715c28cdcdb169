/*
 * Retrofit interface for booking endpoints. It mixes RxJava types (history as a Single,
 * cancellation as a Completable) with suspending calls for availability, booking and redemption.
 */
package com.velmeren.api.v2.booking

import booking.BookingAvailability
import booking.BookingRequest
import booking.BookingResponse
import booking.RedeemBookingRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {
    @GET("booking/history")
    fun getBookingHistorySingle(): Single<List<BookingResponse>>

    /**
     * The venue id goes in the path and the counts go in the query. Date is nullable, and Retrofit
     * leaves a null query parameter out of the URL.
     */
    @GET("booking/{venue_id}")
    suspend fun getBookingInfo(
        @Path("venue_id") venueId: String, @Query("adult_count") adultCount: Int,
        @Query("child_count") childCount: Int, @Query("date") date: String?,
        @Query("limit") limit: Int
    ): BookingAvailability

    @POST("booking")
    suspend fun bookVenue(@Body bookingRequest: BookingRequest): BookingResponse

    /**
     * The Completable carries no body; it only signals success or error.
     */
    @PUT("booking-cancellation/{id}/cancel")
    fun cancelBooking(@Path("id") bookingId: String): Completable

    /**
     * Sends the RedeemBookingRequest as the body of a PATCH and returns a BookingResponse.
     */
    @PATCH("booking/{id}/redeem")
    suspend fun redeemBooking(
        @Path("id") id: String,
        @Body redeemBooking: RedeemBookingRequest
    ): BookingResponse
}
