/*
 * Abstract base for a summary layout with title, value and footer TextViews. It holds a
 * PassDescriptionViewModel and a click listener for the concrete binding. getData is implemented
 * here; setData and setClickListener are left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.redemption3.PassDescriptionViewModel;

public abstract class SummaryBinding2 extends ViewDataBinding {

    protected PassDescriptionViewModel data;
    protected View.OnClickListener clickListener;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView footerText;

    /**
     * The views come in already resolved by the concrete binding, and the three TextViews are
     * exposed publicly.
     */
    protected SummaryBinding2(Object bindingComponent, View root, int localFieldCount, Guideline guideLine, TextView titleText, TextView valueText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    public PassDescriptionViewModel getData() {
        return data;
    }

    public abstract void setData(PassDescriptionViewModel data);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
