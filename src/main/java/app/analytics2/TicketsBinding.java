/*
 * Declares the abstract binding for the ticket redemption screen. The views its subclass reads and
 * writes are held as public final fields, and the view model it binds from is a protected field.
 * The subclass passes each view it finds to the constructor in a fixed order. The app bar,
 * barriers, guidelines, page indicator, both logo images and the redeem button background
 * animation arrive as arguments but are not stored.
 */
package app.analytics2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.velmeren.widget.TouchButton;
import com.rd.PageIndicatorView;

import redemption.RedemptionViewModel;

/**
 * Base data binding for the ticket redemption screen.
 */
public abstract class TicketsBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView backgroundAnimation;

    /**
     * Root layout of the screen; the subclass applies a fixed view state to it on a full rebind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView childIcon;

    @NonNull
    public final ImageView peopleIcon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView creditsText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView purchasedText;

    /**
     * Shown only while loading is false and the active state is true, as computed in the
     * subclass's executeBindings.
     */
    @NonNull
    public final TouchButton bottomActionButton;

    @NonNull
    public final LottieAnimationView redeemAnimation;

    /**
     * titleText and detailText both receive the used code in the subclass, and their visibility
     * decides which of them is seen.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeableImageView barcodeBackground;

    @NonNull
    public final ShapeableImageView barcodeImage;

    @NonNull
    public final ShapeableImageView barcodeShim;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView peopleCountText;

    /**
     * dateText and endDateText are both filled from the view model's venue name.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View statusBanner;

    @NonNull
    public final TextView ticketLabelText;

    @NonNull
    public final TextView ticketCountText;

    /**
     * No binding in the subclass touches this pager.
     */
    @NonNull
    public final ViewPager ticketsPager;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Written by setViewModel in the subclass and copied to a local at the start of each binding
     * pass; a null model makes every bound value fall back to false or null.
     */
    protected RedemptionViewModel viewModel;

    /**
     * The argument order must match the subclass's call exactly: several TextView and ImageView
     * parameters sit side by side, so a swapped view would compile and land in the wrong field.
     */
    protected TicketsBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appbar,
            LottieAnimationView backgroundAnimation,
            Barrier childIconBarrier,
            ConstraintLayout rootLayout,
            Guideline guideBarcodeEnd,
            Guideline guideBarcodeStart,
            Guideline guideBottomAction,
            Guideline guideEnd,
            Guideline guideStart,
            ImageView childIcon,
            ImageView peopleIcon,
            ImageView statusIcon,
            PageIndicatorView indicator,
            ImageView velmerenLogo,
            ImageView velmerenLogoTickets,
            TextView creditsText,
            TextView subtitleText,
            Barrier peopleCountBarrier,
            TextView purchasedText,
            TouchButton bottomActionButton,
            LottieAnimationView redeemButtonBackgroundAnimation,
            LottieAnimationView redeemAnimation,
            TextView titleText,
            ShapeableImageView barcodeBackground,
            ShapeableImageView barcodeImage,
            ShapeableImageView barcodeShim,
            TextView detailText,
            TextView peopleCountText,
            TextView dateText,
            TextView endDateText,
            TextView timeText,
            View statusBanner,
            TextView ticketLabelText,
            TextView ticketCountText,
            ViewPager ticketsPager,
            MaterialToolbar toolbar) {
        // localFieldCount reserves the observer slots the subclass uses for LiveData, nine in that
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.backgroundAnimation = backgroundAnimation;
        this.rootLayout = rootLayout;
        this.childIcon = childIcon;
        this.peopleIcon = peopleIcon;
        this.statusIcon = statusIcon;
        this.creditsText = creditsText;
        this.subtitleText = subtitleText;
        this.purchasedText = purchasedText;
        this.bottomActionButton = bottomActionButton;
        this.redeemAnimation = redeemAnimation;
        this.titleText = titleText;
        this.barcodeBackground = barcodeBackground;
        this.barcodeImage = barcodeImage;
        this.barcodeShim = barcodeShim;
        this.detailText = detailText;
        this.peopleCountText = peopleCountText;
        this.dateText = dateText;
        this.endDateText = endDateText;
        this.timeText = timeText;
        this.statusBanner = statusBanner;
        this.ticketLabelText = ticketLabelText;
        this.ticketCountText = ticketCountText;
        this.ticketsPager = ticketsPager;
        this.toolbar = toolbar;
    }

}
