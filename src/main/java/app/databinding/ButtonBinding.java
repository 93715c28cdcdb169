/*
 * Abstract data-binding base for a layout with a primary and a secondary Material button.
 * Subclasses bind a HeadingItem and a click listener through the two abstract setters, and the
 * constructor only passes the shared arguments up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.attraction2.HeadingItem;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    /**
     * Null until a subclass assigns it; together with clickHandler it is the bound input for the
     * buttons.
     */
    protected HeadingItem item;
    protected View.OnClickListener clickHandler;

    protected ButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, AppCompatTextView textButton, MaterialButton secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setItem(HeadingItem item);

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
