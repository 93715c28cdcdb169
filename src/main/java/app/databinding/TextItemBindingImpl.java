/*
 * Shows an ObservableText's text in a single text view and hides the whole container when that
 * text is null. The model is observed as local field 0, so both its property changes and setItem
 * mark the binding dirty. Because every flag falls under one mask, executeBindings redoes the read
 * and both view updates whenever any flag is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ObservableText;
import bindings.ViewVisibility;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBindingImpl extends InputBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    private final LinearLayout container;
    private final TextView titleText;
    /**
     * Bits: 0x1 is the model replaced or changed as a whole, 0x2 its text property, and 0x4
     * everything. Mask 0x7 covers all three, so every pass does the same work.
     */
    private long dirtyFlags = -1L;

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Ids 0 and 38 both cause a full reread, because the single mask 0x7 contains bits 0x1 and
     * 0x2. Any other id returns false and requests nothing.
     */
    private boolean onChangeTextModel(app.common.ObservableText TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTextModel((app.common.ObservableText) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setItem((app.common.ObservableText) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ObservableText Item) {
        // Observes the new item as local field 0, so its later property changes arrive through
        // onChangeTextModel.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemTextNotNull = false;
        java.lang.String itemText = null;
        app.common.ObservableText item = this.item;

        // A null item or a null text makes itemTextNotNull false, so the container gets
        // toVisibility(false) and the text is cleared. A text of "Hours" makes it true, and the
        // text is shown.
        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
                // read textModel.text
                itemText = item.getText();
            }

            // read textModel.text != null
            itemTextNotNull = itemText != null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.container.setVisibility(ViewVisibility.toVisibility(itemTextNotNull));
            TextViewBindingAdapter.setText(this.titleText, itemText);
        }
    }
}
