/*
 * Binds the onboarding layout, which has no variables. The constructor maps eight views, seven of
 * them by id, and invalidateAll queues a pass that applies one fixed ViewStateAdapter
 * configuration to the root. Only invalidateAll sets a dirty bit here, so executeBindings repeats
 * that same call only after a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.velmeren.R;
import com.rd.PageIndicatorView;

import viewstate.ViewStateAdapter;

public class OnboardingFragmentBindingImpl extends OnboardingFragmentBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the bindings indices cast in the private constructor,
        // for example slot 1 is the ViewPager.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.logo_image, 4);
        sViewsWithIds.put(R.id.button, 5);
        sViewsWithIds.put(R.id.link, 6);
        sViewsWithIds.put(R.id.last_page, 7);
    }
    // views
    private final ConstraintLayout root;

    public OnboardingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 for the untagged root and 1 to 7 for the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnboardingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (PageIndicatorView) bindings[3]
            , (Group) bindings[7]
            , (MaterialButton) bindings[6]
            , (ImageView) bindings[4]
            , (View) bindings[2]
            , (ViewPager) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Queues the pass that applies the fixed view state to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since this binding keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, or by the all-ones initial value before it.
        if ((dirtyFlags & 0x1L) != 0) {
            // A constant argument list, in which only the third and fifth flags are true, is
            // applied to the root on each full pass.
            ViewStateAdapter.apply(this.root, false, false, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
