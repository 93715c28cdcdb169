/*
 * Binds a card layout to three strings and a fixed icon. The constructor lets mapBindings locate
 * five views, passes three of them to the base class, clears their tags and calls invalidateAll.
 * Each setter records its string, sets one bit in mDirtyFlags, notifies its property id and
 * requests a rebind. executeBindings then takes and clears the flags and updates only the views
 * whose own bit, or the full-invalidate bit 0x8, is set. The icon is written only on a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ObservableFields;
import com.velmeren.R;

public class CreditItemBinding extends AbstractCreditItemBinding  {

    /**
     * Both are null, so the layout has no includes and every one of the five views is located
     * through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView card;
    @NonNull
    private final TextView valueView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public CreditItemBinding(@NonNull DataBindingComponent bindingModel, @NonNull View root) {
        this(bindingModel, root, mapBindings(bindingModel, root, 5, sIncludes, sViewsWithIds));
    }
    private CreditItemBinding(DataBindingComponent bindingModel, View root, Object[] bindings) {
        super(bindingModel, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        // Fails early when no DataBindingComponent is supplied, because executeBindings calls
        // getObservableFields on it.
        ensureBindingComponentIsNotNull(ObservableFields.class);
        this.card = (CardView) bindings[0];
        // The tags were only needed by mapBindings to locate these views, so they are cleared once
        // mapping is done.
        this.card.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.valueView = (TextView) bindings[4];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing drops any per-variable bits, which the
                // full-rebind masks cover anyway.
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
        // Ids 70, 72 and 71 are the ids the matching setters pass to notifyPropertyChanged. Any
        // other id returns false and changes nothing, and a non-String value fails the cast.
        if (70 == variableId) {
            setTitle((String) variable);
        }
        else if (72 == variableId) {
            setSubtitle((String) variable);
        }
        else if (71 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }



    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // The bits are title 0x1, subtitle 0x2 and value 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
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
            // Taking and clearing the flags under the lock means a setter called during this pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String value = this.value;
        java.lang.String title = this.title;

        // Each mask pairs one variable bit with 0x8. For example, after setSubtitle alone the
        // flags are 0x2: 0x2 & 0xa is non-zero, so the subtitle is written, while 0x2 & 0xc and
        // 0x2 & 0x9 are zero, so value and title are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                TextViewBindingAdapter.setText(this.valueView, value);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Runs only on a full rebind because the drawable is constant. It goes through the
                // component's ObservableFields rather than setting the resource directly.
                mBindingComponent.getObservableFields().setImageResource(this.iconView, R.drawable.ic_remove_credit);
        }
    }
}
