/*
 * Concrete binding for a layout whose LinearLayout root holds one reset TextView and no bound
 * variables. mapBindings fills two slots using the single id in the table. The private constructor
 * passes slot 1 up to TextBinding as resetButton and marks the binding dirty, and executeBindings
 * only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmeren.R;

public class ResetBinding extends TextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout container;
    /**
     * -1 sets every bit, so a rebind counts as pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public ResetBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the reset view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag used; any nonzero value means a rebind is pending.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    private ResetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1]);
        this.container = (LinearLayout)bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view
        // passed in.
        this.container.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.reset, 1);
    }
}
