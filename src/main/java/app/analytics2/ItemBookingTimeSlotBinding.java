/*
 * Declares the binding type for one booking time-slot row. It holds the row's time text, requires
 * subclasses to accept a TimeSlotUiModel, and inflates item_booking_time_slot through the data
 * binding runtime.
 */
package app.analytics2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmeren.R;
import com.velmeren.v2.venue.book.BookVenueViewModel;

public abstract class ItemBookingTimeSlotBinding extends ViewDataBinding {

  public final TextView timeText;

  protected ItemBookingTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
  }

  public abstract void setTimeSlot(BookVenueViewModel.TimeSlotUiModel timeSlot);

  public static ItemBookingTimeSlotBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The four-argument form lets a caller supply
    // its own component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingTimeSlotBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_booking_time_slot, root, attachToRoot, component);
  }
}
