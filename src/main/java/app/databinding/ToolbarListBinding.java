/*
 * Binds a screen with a toolbar, a RecyclerView and a progress bar to one Boolean. setSelected
 * stores it, sets bit 1 and requests a rebind. executeBindings shows the list when the value is
 * false or null and the progress bar when it is true. On a full rebind (bit 2) it also applies
 * fixed ViewStateAdapter settings to the list and the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.hr.circularprogress.CircularProgressBar;
import com.velmeren.R;

import bindings.ViewVisibility;
import viewstate.ViewStateAdapter;

public class ToolbarListBinding extends AbstractListBinding {
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    private static final SparseIntArray viewIdMap;

    private final ConstraintLayout rootLayout;
    private final CircularProgressBar progressBar;

    private long pendingFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Only the app bar is located by id, at slot 4; the other views are found through their
        // binding tags.
        viewIdMap.put(R.id.appbar, 4);
    }

    public ToolbarListBinding(DataBindingComponent divComponent, View view) {
        this(divComponent, view, ViewDataBinding.mapBindings(divComponent, view, 5, includeBindings, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Id 59 maps to setSelected; any other id returns false.
        if (59 == variableId) {
            setSelected((Boolean) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            pendingFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = ToolbarListBinding.this.pendingFlags;
            ToolbarListBinding.this.pendingFlags = 0;
        }

        boolean selected = false;
        Boolean value = this.selected;
        boolean notSelected = false;
        // Mask 3 is the value bit plus the full bit, so the first pass sets both visibilities even
        // before setSelected is called. With a null value the list gets toVisibility(true) and the
        // progress bar toVisibility(false).
        long flag = 3 & pendingFlags;

        if (flag != 0) {
            selected = ViewDataBinding.safeUnbox(value);
            notSelected = ViewDataBinding.safeUnbox(!selected);
        }

        if (flag != 0) {
            recyclerView.setVisibility(ViewVisibility.toVisibility(notSelected));
            progressBar.setVisibility(ViewVisibility.toVisibility(selected));
        }

        if ((pendingFlags & 2L) != 0) {
            // These calls run only on a full rebind, so later setSelected calls never repeat them.
            // Each call passes one true flag at a different position.
            ViewStateAdapter.apply(recyclerView, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            ViewStateAdapter.apply(toolbar, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        }
    }

    private ToolbarListBinding(DataBindingComponent divComponent, View view, Object[] object) {
        // Array order is root 0, toolbar 1, list 2, progress bar 3 and app bar 4.
        super(divComponent, view, 0, (AppBarLayout) object[4], (RecyclerView) object[2],
                (MaterialToolbar) object[1]);
        this.pendingFlags = -1L;

        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.progressBar = (CircularProgressBar) object[3];
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
