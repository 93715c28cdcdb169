/*
 * Holds the view references for a booking-confirmation layout together with the
 * BookingConfirmationViewModel it shows; ConfirmationBindingImpl supplies the views and does the
 * binding.
 */
package app.analytics2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import booking.confirmation.BookingConfirmationViewModel;

public abstract class ConfirmationBinding extends ViewDataBinding {
    /**
     * Set through ConfirmationBindingImpl.setViewModel, which also marks the binding dirty;
     * assigning it directly shows nothing new until something else requests a rebind.
     */
    protected BookingConfirmationViewModel mViewModel;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView nameText;
    public final TextView creditText;
    public final MaterialButton confirmButton;
    public final MaterialToolbar toolbar;
    /**
     * Receives every view of the layout in a fixed order but keeps only these eight; the app bar,
     * both icons and the three guidelines are accepted and then dropped.
     */
    protected ConfirmationBinding(Object _bindingComponent,
                                  View _root, int _localFieldCount, AppBarLayout appbar, TextView titleText, TextView subtitleText, TextView dateText, TextView timeText, TextView nameText, TextView creditText, ImageView creditsIcon, MaterialButton confirmButton, Guideline guideEnd, Guideline guideImageEnd, Guideline guideStart, ImageView peopleIcon, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.creditText = creditText;
        this.confirmButton = confirmButton;
        this.toolbar = toolbar;
    }
}
