package booking

import k8.c_2

/**
 * time may be null even when the slot has a performance and price band.
 */
data class BookingTimeSlots(
        @c_2("time") var time: String?,
        @c_2("is_available") var isAvailable: Boolean,
        @c_2("performance_id") var performanceId: String,
        @c_2("ticket_type") var type: String,
        @c_2("price_band") var priceBand: String,
        @c_2("valid_quantities") var validQuantities: List<Int>
)
