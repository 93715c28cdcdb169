package booking

import app.datetime.fullDateFormat

import app.model.RedeemedItem

import com.velmeren.api.v2.booking.BookedVenue
import com.velmeren.api.v2.booking.BookingTickets

import k8.c_2

import org.joda.time.DateTime

data class BookingResponse(
        @c_2("booking_id") var id: String,
        @c_2("ingresso_transaction_id") var ingressoTransactionId: String,
        @c_2("venue") var bookedVenue: BookedVenue,
        @c_2("is_used") var isUsed: Boolean,
        @c_2("is_canceled") var isCanceled: Boolean,
        @c_2("velmeren_code") var velmerenCode: String,
        @c_2("adult_count") var adultCount: Int,
        @c_2("adult_cost") var adultCost: Int,
        @c_2("child_count") var childCount: Int,
        @c_2("child_cost") var childCost: Int,
        @c_2("booking_name") var bookingName: String,
        @c_2("booking_date") var bookingDate: String?,
        @c_2("selected_time_slot") var selectedTimeSlot: String?,
        @c_2("transaction_date") private var transactionDate: String,
        @c_2("cancellation_status") var cancellationStatus: String,
        @c_2("cancellation_comment") private var cancellationComment: String,
        @c_2("redemption") var redemption: RedeemedItem?,
        @c_2("booking_tickets") var bookingTickets: List<BookingTickets>,
        @c_2("activated_on") var activatedOn: String?,
        @c_2("backend_purchase_reference") var purchaseReference: String
) {

    /**
     * Returns null unless both bookingDate and selectedTimeSlot are set, so callers must handle
     * bookings without a time.
     */
    fun getBookingDateTime(): DateTime? {
        return if (bookingDate != null && selectedTimeSlot != null) {
            // Date and slot are joined with one space before parsing, so fullDateFormat must
            // expect the date first, then the time.
            fullDateFormat.parse("$bookingDate $selectedTimeSlot")
        } else null
    }

}
