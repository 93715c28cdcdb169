/*
 * Concrete binding for a message dialog with a message text and positive and negative buttons, and
 * no bound variables. mapBindings fills four slots from the id table, and the private constructor
 * hands slots 1 to 3 to DialogBinding and flags a rebind. executeBindings only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velmeren.R;

public class MessageDialogBinding extends DialogBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout root;
    /**
     * -1 sets every bit, so a rebind counts as pending from construction.
     */
    private long dirtyFlags = -1L;

    public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three ids registered below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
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

    private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the table: slot 3 (negative_button) comes before slot 2
        // (positive_button) to match DialogBinding's parameter order.
        super(bindingComponent, root, 0, (TextView)bindings[1], (MaterialButton)bindings[3], (MaterialButton)bindings[2]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.message, 1);
        viewsWithIds.put(R.id.positive_button, 2);
        viewsWithIds.put(R.id.negative_button, 3);
    }
}
