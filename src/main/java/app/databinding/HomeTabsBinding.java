/*
 * Binds a home screen holding an app bar, a toolbar, a logo, tabs, a view pager, a button and an
 * error bar. Its only bound work is a single ViewStateAdapter.apply on the app bar when the
 * full-refresh bit 0x2 is set by invalidateAll. setOrder stores the order field only; it sets no
 * dirty bit and schedules no rebind, so by itself it changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velmeren.R;
import app.navigation3.Order;
import viewstate.ViewStateAdapter;

public class HomeTabsBinding extends MainActivityBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Six views are found by id and placed in slots 2 to 7; the coordinator at slot 0 and the app
     * bar at slot 1 come from mapBindings without an entry here, and the array has 8 slots.
     */
    private static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();

    static {
        VIEW_ID_INDICES.put(R.id.toolbar, 2);
        VIEW_ID_INDICES.put(R.id.logo, 3);

        VIEW_ID_INDICES.put(R.id.tabs, 4);
        VIEW_ID_INDICES.put(R.id.view_pager, 5);
        VIEW_ID_INDICES.put(R.id.how_to_velmeren, 6);
        VIEW_ID_INDICES.put(R.id.error_container, 7);
    }

    /**
     * Starts as -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;

    public HomeTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES,
                VIEW_ID_INDICES));
    }

    private HomeTabsBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (com.velmeren.widget.ErrorBottomBarView) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.velmeren.widget.GradientTabLayout) bindings[4]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[5]);
        this.appBar.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment to the one bit executeBindings tests.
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
        // 42 is the only variable id handled; any other id returns false.
        if (42 == variableId) {
            setOrder((Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(Order Order) {
        this.order = Order;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before the views are touched.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only after invalidateAll, since nothing else sets bit 0x2.
            ViewStateAdapter.apply(this.appBar, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }
}
