/*
 * Binding for the main activity layout that only maps views and declares no variables. The
 * constructor hands the root ConstraintLayout, the bottom navigation view and the fragment
 * container to MainActivityBinding. With nothing to bind, executeBindings only clears the dirty
 * flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmeren.R;

public class MainActivityBinding2 extends MainActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The bottom navigation and the container are found by id into slots 1 and 2; the root
        // sits in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_nav, 1);
        sViewsWithIds.put(R.id.main_container, 2);
    }

    /**
     * Starts at -1 so hasPendingBindings reports work until the first executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public MainActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because executeBindings has no per-field work to select.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (FragmentContainerView) bindings[2]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
