/*
 * Binds two strings onto a pair of TextViews in a LinearLayout. setTitle stores into the subtitle
 * field and sets bit 2, while setSubtitle stores into the title field and sets bit 1.
 * executeBindings writes the title field to nameText when bit 1 or the full-invalidation bit 4 is
 * set. It writes the subtitle field to valueText when bit 2 or 4 is set. No views are found by id,
 * so all three slots come from binding tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelValueBinding extends TitleBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView valueText;
    private long dirtyFlags = -1;

    public LabelValueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any id other than 93 or 31 returns false, so the caller can tell the variable isn't part
        // of this layout.
        if (93 == variableId) {
            setSubtitle((String) value);
        } else if (31 == variableId) {
            setTitle((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.subtitle = title;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.title = subtitle;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        String subtitle = this.title;
        String title = this.subtitle;
        // Worked case: after setTitle("Price") only bit 2 is set. 2 & 5 is 0, so nameText is
        // untouched, while 2 & 6 is 2, so valueText shows "Price".
        if ((mDirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.nameText, subtitle);
        }
        if ((mDirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.valueText, title);
        }
    }

    private LabelValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

}
