/*
 * Binding for a constraint layout with an icon, a label and a notifications switch, with no bound
 * variables. The constructor finds the three inner views through the id map, passes them to the
 * base class, clears the root's tag and invalidates once. Rebinding only clears the flags, so this
 * binding never sets the label text or the switch state itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.velmeren.R;

public class SwitchItemBinding extends AbstractSwitchItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 match the positions the constructor reads. Slot 0 is the root, found
        // through its binding tag.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.switch_label, 2);
        sViewsWithIds.put(R.id.switch_notifications, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SwitchItemBinding(@NonNull DataBindingComponent bindingModel, @NonNull View root) {
        // Four slots: the root plus the three views mapped by id.
        this(bindingModel, root, mapBindings(bindingModel, root, 4, sIncludes, sViewsWithIds));
    }
    private SwitchItemBinding(DataBindingComponent bindingModel, View root, Object[] bindings) {
        super(bindingModel, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (SwitchMaterial) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single full-rebind bit keeps hasPendingBindings true until the first pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock; no view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
