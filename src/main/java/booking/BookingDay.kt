/*
 * Gson model for one day's date and the time slots offered on it.
 */
package booking

import com.google.gson.annotations.SerializedName

data class BookingDay(
        @SerializedName("date") var date: String?,
        @SerializedName("time_slots") var timeSlots: List<BookingTimeSlots>
)
