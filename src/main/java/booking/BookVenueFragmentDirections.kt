/*
 * Navigation from the book-venue screen to the booking confirmation screen, carrying the booking
 * just made.
 */
package booking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmeren.R
import com.velmeren.v2.venue.book.confirmation.BookingInfo

object BookVenueFragmentDirections {
    /** The booking just made, shown by the confirmation screen (BookingConfirmationFragmentArgs). */
    fun actionToBookingConfirmation(booking: BookingInfo): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.action_bookVenueFragment_to_bookingConfirmationFragment

        // This key must match the one BookingConfirmationFragmentArgs.fromBundle reads.
        override fun getArguments() = Bundle().apply { putParcelable("bookingInfo", booking) }
    }
}
