/*
 * Holds one venue's available days as parsed by Gson, with JSON keys mapped through
 * SerializedName.
 */
package booking

import com.google.gson.annotations.SerializedName

data class BookingAvailability(
        @SerializedName("venue_id") private var venueId: String,
        @SerializedName("venue_name") private var venueName: String,
        @SerializedName("availability") var availableDays: List<BookingDay>)
