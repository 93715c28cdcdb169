/*
 * Binds a list item with a title, three image views and a nested RecyclerView to a label string
 * and a hidden flag. setText and setHidden store their values, set bits 1 and 2 and request a
 * rebind. executeBindings writes the label when bit 1 or the full bit 4 is set. It recomputes the
 * visibility of all three image views when bit 2 or bit 4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmeren.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import bindings.ViewVisibility;

public class ListItemBinding extends AbstractItemBinding {
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    private static final SparseIntArray viewIdMap;

    private final ConstraintLayout rootLayout;

    private long pendingFlags;

    static {
        viewIdMap = new SparseIntArray();
        // The nested list maps to index 5, the last of the six slots passed to mapBindings, and is
        // handed to the superclass constructor.
        viewIdMap.put(R.id.list, 5);
    }

    public ListItemBinding(DataBindingComponent divComponent, View view) {
        this(divComponent, view, ViewDataBinding.mapBindings(divComponent, view, 6, includeBindings, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 93 carries the label and id 43 the hidden flag; any other id returns false.
        if (93 == variableId) {
            setText((String) value);
        } else if (43 != variableId) {
            return false;
        } else {
            setHidden((Boolean) value);
        }
        return true;
    }

    public void setHidden(Boolean hidden) {
        // The hidden flag is kept in the inherited checked field, which executeBindings reads
        // back.
        this.checked = hidden;
        synchronized (this) {
            pendingFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setText(String text) {
        this.label = text;
        synchronized (this) {
            pendingFlags |= 1;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = ListItemBinding.this.pendingFlags;
            ListItemBinding.this.pendingFlags = 0;
        }

        String label = this.label;
        boolean checked = false;

        boolean hidden;
        Boolean value = this.checked;
        long cond = 5 & pendingFlags;
        long visibilityFlag = 6 & pendingFlags;

        if (visibilityFlag != 0) {
            // A null hidden flag unboxes to false, so checked ends up true. setHidden(true) gives
            // checked false. Either value goes to all three image views through
            // ViewVisibility.toVisibility.
            hidden = !ViewDataBinding.safeUnbox(value);
            checked = ViewDataBinding.safeUnbox(hidden);
        }

        if (cond != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }

        // The three image views always receive the same visibility value.
        if (visibilityFlag != 0) {
            this.iconView.setVisibility(ViewVisibility.toVisibility(checked));
            this.startIcon.setVisibility(ViewVisibility.toVisibility(checked));
            this.endIcon.setVisibility(ViewVisibility.toVisibility(checked));
        }
    }

    private ListItemBinding(DataBindingComponent divComponent, View view, Object[] object) {
        // Array order is root 0, title 1, the three image views 2 to 4 and the list 5.
        super(divComponent, view, 0, (TextView) object[1],
                (RecyclerView) object[5], (AppCompatImageView) object[2],
                (AppCompatImageView) object[3], (AppCompatImageView) object[4]);
        this.pendingFlags = -1L;

        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);

        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
