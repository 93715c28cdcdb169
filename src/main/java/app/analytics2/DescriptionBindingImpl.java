/*
 * Shows a DescriptionItem's description in one TextView, but through the binding component rather
 * than by setting the text directly. executeBindings hands the view and the string to the
 * DescriptionViewModel returned by mBindingComponent. setDescriptionItem sets bit 0x1 and
 * invalidateAll sets bit 0x2; either one makes the next pass rewrite the text. The binding
 * component passed to the constructor must supply a DescriptionViewModel.
 */
package app.analytics2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.venue.DescriptionViewModel;

public class DescriptionBindingImpl extends DescriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views, so mapBindings needs just one slot: the TextView at index 0.
        sViewsWithIds = null;
    }

    public DescriptionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Requires a binding component here because every pass of executeBindings calls
        // getDescriptionViewModel on it.
        ensureBindingComponentIsNotNull(DescriptionViewModel.class);
        this.descriptionText.setTag(null);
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
        // Accepts variable id 26, the same id the other item bindings in this package use for
        // their item. Any other id returns false.
        if (26 == variableId) {
            setDescriptionItem((app.attraction2.DescriptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescriptionItem(@Nullable app.attraction2.DescriptionItem DescriptionItem) {
        this.mDescriptionItem = DescriptionItem;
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
        app.attraction2.DescriptionItem descriptionItem = mDescriptionItem;
        java.lang.String descriptionItemDescription = null;

        // A null item leaves the description null, and that null is still passed on to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (descriptionItem != null) {
                    descriptionItemDescription = descriptionItem.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getDescriptionViewModel().setText(this.descriptionText, descriptionItemDescription);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
