package booking

import k8.c_2

/**
 * date may be null, but timeSlots is always a non-null list.
 */
data class BookingDay(
        @c_2("date") var date: String?,
        @c_2("time_slots") var timeSlots: List<BookingTimeSlots>
)
