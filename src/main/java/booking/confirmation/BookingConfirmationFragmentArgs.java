/*
 * Reads the confirmation screen's argument, the BookingInfo that BookVenueFragmentDirections puts
 * in the bundle under "bookingInfo", and holds it unchanged for getBookingInfo.
 */
package booking.confirmation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navigation2.NavArguments;

import com.velmeren.v2.venue.book.confirmation.BookingInfo;

public class BookingConfirmationFragmentArgs implements NavArgs {
  private final BookingInfo bookingInfo;

  private BookingConfirmationFragmentArgs(BookingInfo bookingInfo) {
    this.bookingInfo = bookingInfo;
  }

  public static BookingConfirmationFragmentArgs fromBundle(Bundle bundle) {
    // This key string must stay in step with BookVenueFragmentDirections.
    return new BookingConfirmationFragmentArgs(NavArguments.require(bundle, "bookingInfo", BookingInfo.class));
  }

  public BookingInfo getBookingInfo() {
    return bookingInfo;
  }
}
