/*
 * One bookable time slot within a day: whether it is open, the allowed ticket quantities, and the
 * performance_id, ticket_type and price_band keys that BookingRequest also sends.
 */
package booking

import com.google.gson.annotations.SerializedName

data class BookingTimeSlots(
        @SerializedName("time") var time: String?,
        @SerializedName("is_available") var isAvailable: Boolean,
        @SerializedName("performance_id") var performanceId: String,
        @SerializedName("ticket_type") var type: String,
        @SerializedName("price_band") var priceBand: String,
        @SerializedName("valid_quantities") var validQuantities: List<Int>
)
