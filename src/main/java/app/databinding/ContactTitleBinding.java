/*
 * Shows or hides the contact container according to visible. setVisible stores the value, sets bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2; executeBindings applies the container's
 * visibility when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmeren.R;
import bindings.ViewVisibility;

public class ContactTitleBinding extends ContactBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();

    static {
        // The title is found by id and placed in slot 1; the container at slot 0 is the root, and
        // the array has 2 slots.
        VIEW_ID_INDICES.put(R.id.contact_title, 1);
    }

    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;

    public ContactTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES,
                VIEW_ID_INDICES));
    }

    private ContactTitleBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (LinearLayout) bindings[0]);

        this.contactContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: the full-refresh bit alone is enough, because 0x2 is part of the
            // only mask executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange
            (int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 61 must match the id passed to notifyPropertyChanged in setVisible.
        if (61 == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setVisible call made during
        // binding is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean visible1 = this.visible;
        boolean visibleUnboxed = false;

        // safeUnbox turns null into false; example: setVisible(null) gives flags 0x1, 0x1 & 0x3 is
        // nonzero, and the container gets fromBoolean(false).
        if ((dirtyFlags & 0x3L) != 0) {
            visibleUnboxed = ViewDataBinding
                    .safeUnbox(visible1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.contactContainer.setVisibility(ViewVisibility.fromBoolean(visibleUnboxed));
        }
    }
}
