/*
 * Binds a HeadingItem and a click handler onto two MaterialButtons. Each setter stores its value,
 * sets its own bit in dirtyFlags and requests a rebind. executeBindings then takes and clears the
 * bits and updates only the views those bits cover. Bit 1 marks the handler, bit 2 the item and
 * bit 4 a full invalidation, which the constructor sets so the first pass binds everything. When a
 * handler is set, both buttons share one reused ForwardingClickListener.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velmeren.R;

import app.attraction2.HeadingItem;

public class ContactButtonsBinding extends ButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The title view is found by resource id rather than by binding tag, and it lands at slot 3.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.contact_title, 3);
    }

    private final ConstraintLayout rootLayout;
    private ForwardingClickListener cachedClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1;

    public ContactButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the local field count passed up is 0), so field
        // changes are never handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (42 == variableId) {
            setClickHandler((View.OnClickListener) value);
        } else if (26 == variableId) {
            setItem((HeadingItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(HeadingItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = dirtyFlags;
            // Copies and clears the flags in one locked step. A setter that runs afterwards marks
            // a bit for the next pass instead of being lost.
            dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        HeadingItem item = this.item;
        String itemHeading = null;
        String itemSubheading = null;
        ForwardingClickListener clickHandlerListener = null;
        boolean subheadingEmpty = false;
        boolean headingEmpty = false;
        // Mask 5 means the handler bit (1) or the full-invalidation bit (4); mask 6 below means
        // the item bit (2) or bit 4.
        if ((mDirtyFlags & 5) != 0) {
            // A null handler leaves clickHandlerListener null, so both buttons get a null
            // listener.
            if (clickHandler != null) {
                ForwardingClickListener forwardingListener = this.cachedClickListener;
                if (forwardingListener == null) {
                    forwardingListener = new ForwardingClickListener();
                    this.cachedClickListener = forwardingListener;
                }
                clickHandlerListener = forwardingListener.withListener(clickHandler);
            }
        }
        if ((mDirtyFlags & 6) != 0) {
            if (item != null) {
                itemSubheading = item.getSubheading();
                itemHeading = item.getHeading();
            }
            // A null item leaves both strings null, which isEmpty treats as empty, so both buttons
            // end up disabled.
            subheadingEmpty = TextUtils.isEmpty(itemSubheading);
            headingEmpty = TextUtils.isEmpty(itemHeading);
        }
        if ((mDirtyFlags & 6) != 0) {
            // Each button follows a different string: heading "Call" with an empty subheading
            // disables primaryButton and enables secondaryButton.
            this.primaryButton.setEnabled(!subheadingEmpty);
            this.secondaryButton.setEnabled(!headingEmpty);
        }
        if ((mDirtyFlags & 5) != 0) {
            this.primaryButton.setOnClickListener(clickHandlerListener);
            this.secondaryButton.setOnClickListener(clickHandlerListener);
        }
    }

    private ContactButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (AppCompatTextView) bindings[3], (MaterialButton) bindings[2]);
        // mapBindings found these views by their binding tags; the tags are cleared once the views
        // are captured.
        this.primaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static class ForwardingClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public ContactButtonsBinding.ForwardingClickListener withListener(View.OnClickListener listener) {
            this.listener = listener;
            // Hands back null for a null listener, otherwise this same reused instance.
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }
    }
}
