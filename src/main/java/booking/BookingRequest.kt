package booking

import k8.c_2

/**
 * All fields are private and immutable. Date and time slot may be null, and counts are not
 * range-checked here.
 */
data class BookingRequest(
        @c_2("selected_date") private val selectedDate: String?,
        @c_2("booking_name") private val bookingName: String,
        @c_2("selected_time_slot") private val selectedTimeSlot: String?,
        @c_2("adult_count") private val adultCount: Int,
        @c_2("ticket_type") private val type: String,
        @c_2("performance_id") private val performanceId: String,
        @c_2("venue_id") private val venueId: String,
        @c_2("child_count") private val childCount: Int,
        @c_2("price_band") private val priceBand: String
)
