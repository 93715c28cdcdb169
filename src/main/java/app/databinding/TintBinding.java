/*
 * Binds an Integer count from CountBinding as the background tint of a child view. setCount stores
 * the value, sets dirty bit 1, notifies under property id 23 and requests a rebind.
 * executeBindings snapshots and clears the bits, and when bit 1 or the full-rebind bit 2 is set,
 * it converts the count into a ColorStateList for the tinted view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;

public class TintBinding extends CountBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout container;
    private final View tintTarget;
    private long dirtyFlags = -1L;

    public TintBinding(DataBindingComponent bindingComponent, View root) {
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
            // Bit 2 forces the tint to be recomputed even when the count has not changed.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 is declared; other ids return false so the caller knows this layout does not
        // use them.
        if (23 == variableId) {
            this.setCount((Integer)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setCount during the pass sets bit 1 again and
        // triggers another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer count = this.count;
        // Mask 3 is bit 1 (count changed) or bit 2 (full rebind).
        if ((dirtyFlags & 3L) != 0L) {
            // setBackgroundTintList exists only from API 21, so on older builds the tint is left
            // unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // safeUnbox maps a null count to 0, so an unset count builds the tint list from
                // color value 0.
                this.tintTarget.setBackgroundTintList(Converters.convertColorToColorStateList(ViewDataBinding.safeUnbox(count)));
            }
        }

    }

    private TintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout and slot 1 the view that receives the tint.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag((Object)null);
        this.tintTarget = (View)bindings[1];
        this.tintTarget.setTag((Object)null);
        this.setRootTag(root);
        // invalidateAll replaces the initial -1 with bit 2, so the first pass applies the tint.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
