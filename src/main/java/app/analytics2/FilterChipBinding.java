/*
 * Binds a SelectableItem to a Chip inside a FrameLayout: the chip's checked state follows
 * isSelected and its label follows getName. setFilter sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings copies and clears the bits under the lock and, if either bit is set, rewrites
 * both chip properties. The item is read only during that pass, so a change to isSelected inside
 * the same item object appears only after setFilter or invalidateAll.
 */
package app.analytics2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FilterChipBinding extends ItemFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views. Slot 0 is the root FrameLayout and slot 1 is the chip, hence the
     * 2 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;

    public FilterChipBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FilterChipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[1]
            );
        this.chip.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, so the first pass writes both chip properties.
                mDirtyFlags = 0x2L;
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
        if (26 == variableId) {
            // The variable is cast to SelectableItem, so a value of another type fails with a
            // ClassCastException.
            setFilter((app.selection.SelectableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable app.selection.SelectableItem Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterName = null;
        boolean filterIsSelected = false;
        app.selection.SelectableItem filter = mFilter;

        // A null filter gives an unchecked chip with null text. A reused view is therefore reset
        // rather than keeping the last item's values.
        if ((dirtyFlags & 0x3L) != 0 && filter != null) {
            filterIsSelected = filter.isSelected();
            filterName = filter.getName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chip, filterIsSelected);
            TextViewBindingAdapter.setText(this.chip, filterName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
