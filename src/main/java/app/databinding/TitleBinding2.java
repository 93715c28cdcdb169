/*
 * Binds one text label into a layout whose root is the AppCompatTextView itself, held in slot 0 of
 * a one-slot array. setLabel, or setVariable with id 69, stores the string and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings copies the label into the view when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleBinding2 extends TitleBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final AppCompatTextView textView;
    /**
     * -1 sets all bits, so the first pass always writes the label.
     */
    private long mDirtyFlags = -1L;

    public TitleBinding2(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root, ViewDataBinding
                        .mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }

    private TitleBinding2(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings
    ) {
        // Zero local fields: the label is a plain string rather than an observable, so
        // onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        this.textView = (AppCompatTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Any id other than 69 returns false and leaves the label unchanged.
        if (69 != variableId) {
            variableSet = false;
        } else {
            setLabel((String) object);
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String label) {
        // The value is stored before the flag is set, so the next pass reads the new label; null
        // is handed to the view unchanged.
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String label = this.label;
        // Mask 3 covers bit 1 from setLabel and bit 2 from invalidateAll. For example,
        // setLabel("Profile") makes the flags 1, 1 & 3 is non-zero, the text is written and the
        // flags drop back to 0.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, label);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
