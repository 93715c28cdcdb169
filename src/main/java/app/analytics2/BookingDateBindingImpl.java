/*
 * Binds the item_booking_date layout by looking up its card and date views, then binding nothing
 * to them. The date item variable is accepted but discarded, so a rebind only clears the single
 * pending flag set by invalidateAll. The views keep whatever the layout or outside code gives
 * them.
 */
package app.analytics2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmeren.R;

/**
 * Data binding for the {@code item_booking_date} layout; the date item is not bound to any view.
 */
public class BookingDateBindingImpl extends BookingDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the bindings array: slot 0 is the root, the card goes to slot 1
     * and the date to slot 2, which matches the size of 3 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.card, 1);
        viewsWithIds.put(R.id.date, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long pendingFlags = -1;

    public BookingDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private BookingDateBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
            (com.google.android.material.card.MaterialCardView) bindings[1],
            (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 30 is accepted, and its value goes to setDateItem, which ignores it; a
        // value of another type throws ClassCastException at the cast, and any other id returns
        // false.
        if (30 == variableId) {
            setDateItem((com.velmeren.v2.venue.book.BookVenueViewModel.DayUiModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDateItem(@Nullable com.velmeren.v2.venue.book.BookVenueViewModel.DayUiModel dateItem) {
        // Nothing in this layout is bound to the date item.
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false after the
            // first execution.
            this.pendingFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is observed, so no field change can request a
        // rebind.
        return false;
    }
}
