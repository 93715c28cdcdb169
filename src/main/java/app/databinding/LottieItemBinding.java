/*
 * Binds a layout with two text views and a Lottie animation view to an AnimationViewModel, copying
 * the model's title and body strings into the text views. setViewModel stores the model, sets bit
 * 0x1 and requests a rebind. executeBindings reads both strings only when that bit or the
 * full-invalidate bit 0x2 is set. No field of the model is observed, so later changes inside it
 * reach the views only after setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.animation.AnimationViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.velmeren.R;

public class LottieItemBinding extends LottieBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The animation view, in slot 3, is found by id, so it is not among the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.lottie, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LottieItemBinding(@NonNull DataBindingComponent bindingModel, @NonNull View root) {
        this(bindingModel, root, mapBindings(bindingModel, root, 4, sIncludes, sViewsWithIds));
    }
    private LottieItemBinding(DataBindingComponent bindingModel, View root, Object[] bindings) {
        super(bindingModel, root, 0
            , (TextView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[1]
            );
        this.body.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch(variableId) {
            // Id 66 is the id setViewModel notifies. Other ids return false, and a value that is
            // not an AnimationViewModel fails the cast.
            case 66:
                setViewModel((AnimationViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    public void setViewModel(@Nullable AnimationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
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
        // Both strings default to null, so a null model passes null to both text views instead of
        // leaving the old text alone.
        java.lang.String viewModelBody = null;
        java.lang.String viewModelTitle = null;
        AnimationViewModel viewModel = this.viewModel;

        // Mask 0x3 covers a model change or a full rebind. For example, after setViewModel alone
        // the flags are 0x1, and 0x1 & 0x3 is non-zero, so the strings are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.body
                    viewModelBody = viewModel.getBody();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // The same mask guards the writes, so the views are touched only in a pass where the
        // strings were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.body, viewModelBody);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    /*flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
