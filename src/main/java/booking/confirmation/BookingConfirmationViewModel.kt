package booking.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velmeren.v2.venue.book.confirmation.BookingInfo
import app.datetime.DateFormatter
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Builds both display strings once, when the model is created, from the fixed bookingInfo.
 */
class BookingConfirmationViewModel(val bookingInfo: BookingInfo) : ViewModel() {

    // Reference code with dashes shown as spaces, upper-cased
    val referenceCode: String =
        bookingInfo.referenceCode.replace('-', ' ').uppercase(Locale.getDefault())

    // Booking date followed by the first five characters of the time slot, or "-" if either is missing
    val formattedDateTime: String

    init {
        // MMM gives the month abbreviation in the default locale.
        val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
        // Both fields must be present. The time slot must be at least five characters long, since
        // only its first five are kept.
        formattedDateTime = if (bookingInfo.date != null && bookingInfo.timeSlot != null) {
            "${formatter.format(DateFormatter.toTemporal(bookingInfo.date))}, ${bookingInfo.timeSlot.substring(0, 5)}"
        } else {
            "-"
        }
    }

    companion object Factory {
        /**
         * modelClass is never checked, so this factory only works when asked for
         * BookingConfirmationViewModel.
         */
        fun factoryFor(args: BookingInfo): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BookingConfirmationViewModel(args) as T
        }
    }
}
