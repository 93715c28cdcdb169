/*
 * Models a booking as returned by the server, with venue, costs, counts, redemption and
 * cancellation state, parsed by Gson under snake_case keys. A single derived property turns the
 * separate booking date and time slot strings into a Joda DateTime.
 */
package booking

import app.datetime.DateFormats.fullDateFormat

import app.model.RedeemedItem

import com.velmeren.api.v2.booking.BookedVenue
import com.velmeren.api.v2.booking.BookingTickets

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

/**
 * transactionDate and cancellationComment are private, so outside this class they are reached only
 * through Gson and the generated data class members.
 */
data class BookingResponse(
        @SerializedName("booking_id") var bookingId: String,
        @SerializedName("ingresso_transaction_id") var ingressoTransactionId: String,
        @SerializedName("venue") var venue: BookedVenue,
        @SerializedName("is_used") var isUsed: Boolean,
        @SerializedName("is_canceled") var isCanceled: Boolean,
        @SerializedName("velmeren_code") var velmerenCode: String,
        @SerializedName("adult_count") var adultCount: Int,
        @SerializedName("adult_cost") var adultCost: Int,
        @SerializedName("child_count") var childCount: Int,
        @SerializedName("child_cost") var childCost: Int,
        @SerializedName("booking_name") var bookingName: String,
        @SerializedName("booking_date") var bookingDate: String?,
        @SerializedName("selected_time_slot") var selectedTimeSlot: String?,
        @SerializedName("transaction_date") private var transactionDate: String,
        @SerializedName("cancellation_status") var cancellationStatus: String,
        @SerializedName("cancellation_comment") private var cancellationComment: String,
        @SerializedName("redemption") var redemption: RedeemedItem?,
        @SerializedName("booking_tickets") var bookingTickets: List<BookingTickets>,
        @SerializedName("activated_on") var activatedOn: String?,
        @SerializedName("backend_purchase_reference") var purchaseReference: String
) {

    /**
     * Null unless both bookingDate and selectedTimeSlot are non-null. It is recomputed on every
     * access, so later changes to either var show up in the result.
     */
    val bookingDateTime: DateTime?
        get() = if (bookingDate != null && selectedTimeSlot != null) {
            // The date and slot are joined with a single space into "<date> <slot>" and parsed
            // with fullDateFormat. A string that does not fit that pattern makes Joda's parser
            // throw IllegalArgumentException rather than return null.
            fullDateFormat.parseDateTime("$bookingDate $selectedTimeSlot")
        } else null

}
