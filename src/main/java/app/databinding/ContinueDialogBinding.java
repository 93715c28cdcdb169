/*
 * Concrete binding for a dialog layout with two keylines, a title, close, description, history and
 * continue controls, none of which take bound values. The public constructor lets mapBindings
 * collect nine view slots using the ids registered in the static table. The private constructor
 * then passes those slots to BaseFooterBinding by index and marks the binding dirty, and
 * executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velmeren.R;

public class ContinueDialogBinding extends BaseFooterBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout root;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first pass.
     */
    private long dirtyFlags = -1L;

    public ContinueDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 is the root and 1 to 8 come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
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
            // Bit 1 is the only flag this binding uses; any nonzero value means a rebind is
            // pending.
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

    private ContinueDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the indices in viewsWithIds, e.g. 4 is the close button and 8 the
        // continue button, so the table and this call must change together.
        super(bindingComponent, root, 0, (ImageButton)bindings[4], (MaterialButton)bindings[8], (TextView)bindings[7], (TextView)bindings[5], (Guideline)bindings[2], (MaterialButton)bindings[6], (Guideline)bindings[1], (TextView)bindings[3]);
        this.root = (ConstraintLayout)bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view
        // passed in.
        this.root.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.start_keyline, 1);
        viewsWithIds.put(R.id.end_keyline, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.close, 4);
        viewsWithIds.put(R.id.description, 5);
        viewsWithIds.put(R.id.history, 6);
        viewsWithIds.put(R.id.continue_label, 7);
        viewsWithIds.put(R.id.continue_button, 8);
    }
}
