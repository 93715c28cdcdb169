/*
 * Binds a layout whose only view is a TextView root. It exposes no variables, so each binding pass
 * only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextOnlyBinding extends BaseTextBinding {
    private static final ViewDataBinding.IncludedLayouts includeBindings;
    private static final SparseIntArray viewIdMap;

    private final TextView textView;

    private long pendingFlags;

    static {
        includeBindings = null;
        viewIdMap = null;
    }

    public TextOnlyBinding(DataBindingComponent divComponent, View view) {
        this(divComponent, view, ViewDataBinding.mapBindings(divComponent, view, 1, includeBindings, viewIdMap));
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
            // Bit 1 is the only bit ever set; executeBindings clears it without touching the view.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every id as handled without storing or applying the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits lets hasPendingBindings return false after each pass.
            pendingFlags = 0;
        }
    }

    private TextOnlyBinding(DataBindingComponent divComponent, View view,
                            Object[] object) {
        super(divComponent, view, 0);
        this.pendingFlags = -1L;

        // The root view is the text view itself, at index 0 of the single-slot array from
        // mapBindings.
        this.textView = (TextView) object[0];
        this.textView.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }
}
