/*
 * Binds a location-selection view model to a filter bottom sheet. Two LiveData<Boolean> streams
 * from the view model switch the visibility of two circular progress bars, and a full invalidation
 * also applies a fixed view state to the root layout. Setting the view model, a LiveData change
 * and invalidateAll each set a bit in mDirtyFlags under the object lock and then ask for a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views whose masks
 * match. The bits are: 0x1 when the observeProgress LiveData changed, 0x2 when the observeEmpty
 * LiveData changed, 0x4 when the view model was replaced, and 0x8 on a full invalidation.
 */
package app.analytics2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import viewstate.ViewStateAdapter;
import com.velmeren.R;

public class BottomSheetFilterBinding extends HomeFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression go into slots 3 to 11 of the bindings
        // array. Slots 0 to 2 hold the root and the two progress bars, which together make the 12
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_guide, 3);
        sViewsWithIds.put(R.id.reset, 4);
        sViewsWithIds.put(R.id.done, 5);
        sViewsWithIds.put(R.id.guide_start, 6);
        sViewsWithIds.put(R.id.guide_end, 7);
        sViewsWithIds.put(R.id.cities_label, 8);
        sViewsWithIds.put(R.id.cities_recycler, 9);
        sViewsWithIds.put(R.id.categories_label, 10);
        sViewsWithIds.put(R.id.categories_recycler, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BottomSheetFilterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 12-slot array that the private constructor
        // then picks apart by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one slot for each LiveData that executeBindings
        // registers. Each cast assumes its slot holds the view type named.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.hr.circularprogress.CircularProgressBar) bindings[2]
            , (com.hr.circularprogress.CircularProgressBar) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // Tags are cleared once the views are held in fields.
        this.loadingIndicator.setTag(null);
        this.progressIndicator.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass also runs the root view-state step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits rather than adding to them. 0x8 alone matches the 0xd mask, the 0xe
        // mask and its own check, so one pass refreshes both indicators and the root.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 99 is accepted. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (99 == variableId) {
            setViewModel((app.selection.LocationSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x4 and requests a rebind. The new model's LiveData are only
     * looked up in executeBindings, so the old registrations stay in place until that pass runs.
     */
    public void setViewModel(@Nullable app.selection.LocationSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for the
        // observeProgress LiveData and 1 for observeEmpty. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHasError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other fieldId returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasError, int fieldId) {
        // Same rule for slot 1: only fieldId 0 sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasError = null;
        boolean viewModelHasErrorGetValue = false;
        app.selection.LocationSelectionViewModel mViewModel = this.mViewModel;
        boolean viewModelIsLoadingGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8|0x4|0x1, meaning a full invalidation, a new view model or a change in the
            // observeProgress LiveData. For example, flags of 0x2 (only the other LiveData
            // changed) skip this block and leave loadingIndicator as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                if (mViewModel != null) {
                    viewModelIsLoading = mViewModel.observeProgress();
                }
                // Slot 0 is registered even when the model is null, in which case null is passed;
                // this is how later changes reach onFieldChange with localFieldId 0. safeUnbox
                // turns a null LiveData or a null value into false.
                updateLiveDataRegistration(0, viewModelIsLoading);
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            // 0xe is 0x8|0x4|0x2, the same scheme for the observeEmpty LiveData in slot 1.
            if ((dirtyFlags & 0xeL) != 0) {
                if (mViewModel != null) {
                    viewModelHasError = mViewModel.observeEmpty();
                }
                updateLiveDataRegistration(1, viewModelHasError);
                viewModelHasErrorGetValue = ViewDataBinding.safeUnbox(viewModelHasError != null ? viewModelHasError.getValue() : null);
            }
        }
        // Runs only after invalidateAll, not when the model or its LiveData change.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewStateAdapter.apply(this.rootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }
        // Uses the same mask as the read above, so the false default is never written unless the
        // value was just recomputed. The observeEmpty value drives progressIndicator in the same
        // way under 0xe.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisible(this.loadingIndicator, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisible(this.progressIndicator, viewModelHasErrorGetValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
