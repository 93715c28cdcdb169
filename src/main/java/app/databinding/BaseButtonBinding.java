/*
 * Abstract binding for a layout holding one MaterialButton. It keeps the button reference plus the
 * protected quantity and click-listener state that subclass setters write and executeBindings
 * reads, as ButtonRowBinding does.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseButtonBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    protected Integer quantity;

    public final MaterialButton button;

    protected BaseButtonBinding(Object bindingComponent, View view, int localFieldCount,
                                MaterialButton button) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
    }

    public abstract void setQuantity(Integer quantity);

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
