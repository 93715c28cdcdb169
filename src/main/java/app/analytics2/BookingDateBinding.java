/*
 * Declares the abstract binding for the item_booking_date layout, exposing its card and date text
 * views and a date-item variable for subclasses to bind. Callers create it through inflate, which
 * inflates that layout and returns the binding object that data binding attaches to it.
 */
package app.analytics2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.velmeren.R;
import com.velmeren.v2.venue.book.BookVenueViewModel;

/**
 * Base data binding for the {@code item_booking_date} layout.
 */
public abstract class BookingDateBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView dateText;

    /**
     * Uses the app-wide default binding component, which is null when none has been set.
     */
    public static BookingDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookingDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds only when the layout's binding class is this type or a subclass;
        // otherwise a ClassCastException is thrown here.
        return (BookingDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_booking_date, root, attachToRoot, bindingComponent);
    }

    public abstract void setDateItem(
            @Nullable BookVenueViewModel.DayUiModel dateItem);

    /**
     * Keeps the two layout views as public fields; localFieldCount tells the base class how many
     * observable slots to reserve.
     */
    protected BookingDateBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialCardView cardView,
            TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.dateText = dateText;
    }

}
