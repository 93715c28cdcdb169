/*
 * Binds a row whose root LinearLayout holds one MaterialButton, setting the button's enabled state
 * from a quantity and its click handling from a listener. Each setter stores its value, sets a bit
 * in pendingFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and touches only the views whose bits are set. The listener reaches the button through
 * one reusable ButtonClickListener wrapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ButtonRowBinding extends BaseButtonBinding {
    private static final ViewDataBinding.IncludedLayouts includeBindings;
    private static final SparseIntArray viewIdMap;

    private final LinearLayout rootLayout;

    private ButtonClickListener clickWrapper;

    /**
     * Dirty bits: 1 for quantity, 2 for the click listener, 4 for a full rebind. Setters and
     * executeBindings read and write this field only inside synchronized (this).
     */
    private long pendingFlags;

    static {
        includeBindings = null;
        viewIdMap = null;
    }

    public ButtonRowBinding(DataBindingComponent divComponent, View view) {
        this(divComponent, view, ViewDataBinding.mapBindings(divComponent, view, 2, includeBindings, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of both masks used in executeBindings (5 and 6), so a full rebind
            // refreshes the enabled state and the listener together.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 11 is quantity and id 18 is the click listener. Any other id returns false, so the
        // caller knows the variable does not belong to this layout.
        if (11 == variableId) {
            setQuantity((Integer) value);
        } else {
            if (18 != variableId) {
                return false;
            }
            setOnClickListener((View.OnClickListener) value);
        }
        return true;
    }

    @Override
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
        synchronized (this) {
            pendingFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            pendingFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = ButtonRowBinding.this.pendingFlags;
            ButtonRowBinding.this.pendingFlags = 0;
        }

        Integer quantity = this.quantity;
        View.OnClickListener listener = this.clickListener;
        int enabledFlag = 0;
        ButtonClickListener wrapper = null;
        long flag = pendingFlags & 5;

        if (flag != 0) {
            // safeUnbox turns a null quantity into 0, so the button is enabled only when quantity
            // is null or 0. For example, quantity 3 leaves enabledFlag at 0 and the button
            // disabled.
            if (ViewDataBinding.safeUnbox(quantity) == 0) {
                enabledFlag = 1;
            }
        }

        if ((pendingFlags & 6L) != 0 && listener != null) {
            ButtonClickListener mWrapper = clickWrapper;
            // The wrapper is created once and reused on later rebinds; only its delegate changes.
            if (mWrapper == null) {
                mWrapper = new ButtonClickListener();
                this.clickWrapper = mWrapper;
            }
            wrapper = mWrapper.wrap(listener);
        }

        if (flag != 0) {
            this.button.setEnabled(enabledFlag != 0);
        }

        if ((pendingFlags & 6L) != 0) {
            // When the listener is null, wrapper stays null and the button's click listener is
            // cleared.
            this.button.setOnClickListener(wrapper);
        }
    }

    private ButtonRowBinding(DataBindingComponent divComponent, View view, Object[] object) {
        super(divComponent, view, 0, (MaterialButton) object[1]);
        // invalidateAll below overwrites this with 4 and schedules the first binding pass.
        this.pendingFlags = -1L;

        this.rootLayout = (LinearLayout) object[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);

        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class ButtonClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        /**
         * Returns null for a null listener, so the caller can clear the view's click listener
         * instead of installing a wrapper with nothing to call.
         */
        public ButtonClickListener wrap(View.OnClickListener listener) {
            delegate = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            delegate.onClick(view);
        }
    }
}
