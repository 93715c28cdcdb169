/*
 * Abstract binding for a screen with spinner, checkmark and icon animations, an action button, a
 * ticket holder summary and an included toolbar binding. Subclasses bind a RedemptionViewModel and
 * an active flag through the two abstract setters; the constructor only keeps view references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.redemption3.RedemptionViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.velmeren.widget.TicketHoldersSummaryView;
import com.velmeren.widget.TouchButton;

public abstract class ScreenBinding extends ViewDataBinding {
    public final LottieAnimationView spinner;

    public final LottieAnimationView checkmark;

    public final LinearLayout container;

    public final LottieAnimationView icon;

    public final TouchButton actionButton;

    public final TicketHoldersSummaryView summary;

    /**
     * Binding of an included layout, held as a binding rather than as a view.
     */
    public final AbstractToolbarBinding info;

    /**
     * Null until a subclass assigns it, as is active.
     */
    protected RedemptionViewModel state;

    protected Boolean active;

    protected ScreenBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame, LottieAnimationView spinner, LottieAnimationView checkmark, LinearLayout container, LottieAnimationView icon, TouchButton actionButton, TicketHoldersSummaryView summary, AbstractToolbarBinding info) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
        this.checkmark = checkmark;
        this.container = container;
        this.icon = icon;
        this.actionButton = actionButton;
        this.summary = summary;
        this.info = info;
    }

    public abstract void setState(RedemptionViewModel state);

    public abstract void setActive(Boolean active);
}
