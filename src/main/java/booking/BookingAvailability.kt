package booking

import k8.c_2

/**
 * Venue id and name are private. Only availableDays is readable from outside.
 */
data class BookingAvailability(
        @c_2("venue_id") private var venueId: String,
        @c_2("venue_name") private var venueName: String,
        @c_2("availability") var availableDays: List<BookingDay>)
