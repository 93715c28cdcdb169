/*
 * Declares the abstract binding for the venue booking screen. Its text fields, floating action
 * buttons, groups, logo, toolbar and book button are exposed as public final fields, and a
 * VisitAttractionViewModel is held for a subclass to bind from. A subclass looks up the layout's
 * views and passes them to the constructor in a fixed order. The constructor keeps a subset and
 * receives the rest, such as guidelines, labels, backgrounds and the app bar, without storing
 * them.
 */
package app.analytics2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.navigation.VisitAttractionViewModel;

/**
 * Base data binding for the venue booking screen.
 */
public abstract class VenueBookingBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerText;

    @NonNull
    public final FloatingActionButton addFab;

    @NonNull
    public final FloatingActionButton removeFab;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final FloatingActionButton shareFab;

    @NonNull
    public final FloatingActionButton editFab;

    /**
     * detailsGroup and slotsGroup are ConstraintLayout groups, so changing either one's visibility
     * shows or hides all the views it references at once.
     */
    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final Group slotsGroup;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final MaterialButton bookButton;

    /**
     * Not assigned in this class, so it stays null until a subclass sets it.
     */
    protected VisitAttractionViewModel viewModel;

    /**
     * A subclass must match this fixed parameter order. Many TextView, ImageView and View
     * parameters sit side by side, so a misplaced view compiles without error and ends up in the
     * wrong field.
     */
    protected VenueBookingBinding(Object bindingComponent, View root, int localFieldCount,
            TextView headerText,
            ImageView checkin,
            FloatingActionButton addFab,
            FloatingActionButton removeFab,
            TextView amountText,
            AppBarLayout appbar,
            TextView totalText,
            TextView countText,
            ImageView editableBackground,
            TextView textView5,
            FloatingActionButton shareFab,
            FloatingActionButton editFab,
            ImageView checkoutLottieBackgroundAnimation,
            ImageView checkoutLottieAnimation,
            View selectedBar,
            View amountBackground,
            View background,
            View setupBackground,
            Group detailsGroup,
            Guideline guidePeopleEnd,
            Guideline guidePeopleStart,
            Guideline guideVertical,
            TextView nameLabel,
            TextView nameText,
            ImageView nextIcon,
            Group slotsGroup,
            TextView priceLabel,
            TextView priceText,
            TextView dateText,
            ImageView logoImage,
            TextView durationLabel,
            TextView summaryLabel,
            TextView durationText,
            MaterialToolbar toolbar,
            TextView summaryText,
            TextView noteText,
            MaterialButton bookButton) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.addFab = addFab;
        this.removeFab = removeFab;
        this.amountText = amountText;
        this.totalText = totalText;
        this.countText = countText;
        this.shareFab = shareFab;
        this.editFab = editFab;
        this.detailsGroup = detailsGroup;
        this.nameText = nameText;
        this.slotsGroup = slotsGroup;
        this.priceText = priceText;
        this.dateText = dateText;
        this.logoImage = logoImage;
        this.durationText = durationText;
        this.toolbar = toolbar;
        this.summaryText = summaryText;
        this.noteText = noteText;
        this.bookButton = bookButton;
    }
}
