/*
 * Binds a list item whose LinearLayout root holds a title text view and a RecyclerView found by
 * the carouselList id. setTitle stores the string, marks bit 1 and requests a rebind.
 * executeBindings writes the title to the view whenever bit 1 or the full-rebind bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmeren.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CarouselTitleBinding extends AbstractListItemBinding {
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    private static final SparseIntArray viewIdMap;

    private final LinearLayout rootLayout;
    private final AppCompatTextView titleView;

    private long pendingFlags;

    static {
        viewIdMap = new SparseIntArray();
        // The carouselList view lands at index 2 of the mapped array, which the private
        // constructor passes to the superclass as its RecyclerView.
        viewIdMap.put(R.id.carouselList, 2);
    }

    public CarouselTitleBinding(DataBindingComponent divComponent, View view) {
        this(divComponent, view, ViewDataBinding.mapBindings(divComponent, view, 3, includeBindings, viewIdMap));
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
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only id 16, the title, is handled; any other id returns false.
        if (16 == variableId) {
            setTitle((String) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            pendingFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = CarouselTitleBinding.this.pendingFlags;
            CarouselTitleBinding.this.pendingFlags = 0;
        }

        String title = this.title;
        // Mask 3 covers the title bit and the full-rebind bit, so the first pass after
        // construction writes the title even if it is still null.
        if ((pendingFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    private CarouselTitleBinding(DataBindingComponent divComponent, View view,
                                 Object[] object) {
        super(divComponent, view, 0, (RecyclerView) object[2]);
        this.pendingFlags = -1L;

        this.rootLayout = (LinearLayout) object[0];
        this.rootLayout.setTag(null);
        // Index 1 is the title view. Clearing its tag along with the root's removes the markers
        // that mapBindings used to locate these views.
        this.titleView = (AppCompatTextView) object[1];
        this.titleView.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
