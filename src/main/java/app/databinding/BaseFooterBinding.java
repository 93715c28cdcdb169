/*
 * Abstract binding that holds view references for a footer layout with a close button, a title and
 * two material buttons. It declares no bindable variables, so callers use the public fields
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseFooterBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final MaterialButton primaryButton;
    public final TextView titleView;
    public final MaterialButton secondaryButton;

    /**
     * Only four of the views passed in are kept. The subtitle, the counter and both guidelines are
     * accepted and dropped, so this binding gives no access to them.
     */
    protected BaseFooterBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton,
                                MaterialButton primaryButton, TextView subTitleView,
                                TextView titleView, Guideline centerGuideline, MaterialButton secondaryButton,
                                Guideline endGuideline, TextView counterView) {
        super(bindingComponent, root, localFieldCount);

        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.secondaryButton = secondaryButton;
    }
}
