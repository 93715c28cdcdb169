/*
 * Request body for making a booking: the chosen date and time slot, adult and child counts, and
 * the performance, venue, ticket type and price band. It is serialized under snake_case JSON keys.
 * Every property is a private val, so the values are fixed when the object is built.
 */
package booking

import com.google.gson.annotations.SerializedName

data class BookingRequest(
        @SerializedName("selected_date") private val selectedDate: String?,
        @SerializedName("booking_name") private val bookingName: String,
        @SerializedName("selected_time_slot") private val selectedTimeSlot: String?,
        @SerializedName("adult_count") private val adultCount: Int,
        @SerializedName("ticket_type") private val type: String,
        @SerializedName("performance_id") private val performanceId: String,
        @SerializedName("venue_id") private val venueId: String,
        @SerializedName("child_count") private val childCount: Int,
        @SerializedName("price_band") private val priceBand: String
)
