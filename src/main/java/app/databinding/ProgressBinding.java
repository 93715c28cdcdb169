/*
 * Binds the loading and expanded flags of ListBinding to the visibility of a RecyclerView and two
 * circular progress bars. Each setter stores its value, sets its dirty bit, notifies listeners
 * under its property id and requests a rebind. executeBindings later snapshots and clears the bits
 * and updates only the views whose inputs changed. Loading drives the list and the first bar in
 * opposite directions, and expanded drives the second bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.circularprogress.CircularProgressBar;

import bindings.ViewVisibility;

public class ProgressBinding extends ListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final CircularProgressBar firstProgress;
    private final CircularProgressBar secondProgress;
    /**
     * The initial -1 is replaced by invalidateAll in the constructor before any pass runs.
     */
    private long dirtyFlags = -1L;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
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
            // Bit 4 is in both masks used by executeBindings (5 = 1|4, 6 = 2|4), so a full
            // invalidation refreshes every view.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 60 and 59 are the ids the setters pass to notifyPropertyChanged; any other id returns
        // false so the caller knows it is not declared here. A non-Boolean value fails the cast.
        if (60 == variableId) {
            this.setExpanded((Boolean)variable);
        } else {
            if (59 != variableId) {
                return false;
            }

            this.setLoading((Boolean)variable);
        }

        return true;
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // Bit 2 only enters mask 6, so only the list and the first bar are refreshed.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            // Bit 1 only enters mask 5, which drives the second progress bar alone.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    // Flag 1 marks expanded, flag 2 marks loading, flag 4 marks a full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setter called during the pass sets its bit
        // again and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean expanded = this.expanded;
        Boolean loading = this.loading;
        boolean expandedReadBoolean1 = false;
        // Selects bit 1 (expanded changed) and bit 4 (full rebind).
        long dirtyLoading = dirtyFlags & 5L;
        boolean expandedReadBoolean0 = false;
        if (dirtyLoading != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset expanded flag is treated as
            // false.
            expandedReadBoolean0 = ViewDataBinding.safeUnbox(expanded);
        }

        boolean expandedReadNa0 = false;
        if ((dirtyFlags & 6L) != 0L) {
            // Example: loading = true gives expandedReadBoolean1 = true and expandedReadNa0 =
            // false; loading null or false gives false and true.
            expandedReadBoolean1 = ViewDataBinding.safeUnbox(loading);
            expandedReadNa0 = ViewDataBinding.safeUnbox(!expandedReadBoolean1);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // The list and the first bar always receive opposite flags from the same loading
            // value.
            this.recyclerView.setVisibility(ViewVisibility.toVisibility(expandedReadNa0));
            this.firstProgress.setVisibility(ViewVisibility.toVisibility(expandedReadBoolean1));
        }


        if ((dirtyFlags & 5L) != 0L) {
            this.secondProgress.setVisibility(ViewVisibility.toVisibility(expandedReadBoolean0));
        }

    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout used as container, slot 1 the list, and slots 2 and 3 the
        // progress bars.
        super(bindingComponent, root, 0, (RecyclerView)bindings[1], (FrameLayout)bindings[0]);
        this.recyclerView.setTag((Object)null);
        this.container.setTag((Object)null);
        this.firstProgress = (CircularProgressBar)bindings[2];
        this.firstProgress.setTag((Object)null);
        this.secondProgress = (CircularProgressBar)bindings[3];
        this.secondProgress.setTag((Object)null);
        this.setRootTag(root);
        // invalidateAll here sets bit 4, which reaches both update branches on the first pass.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
