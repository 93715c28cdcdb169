/*
 * Binds a screen holding a toolbar, a logo, a title, a list and a loading indicator to two flags,
 * empty and loading, and uses them to decide which of these views show. Each setter stores its
 * value, ORs a bit into dirtyFlags and requests a rebind. executeBindings later takes the flags
 * under the lock and updates only the views whose bits are set. Bit 0x1 is empty, 0x2 is loading
 * and 0x4 is the full refresh set by invalidateAll, so each mask in executeBindings means "this
 * input changed, or everything is stale".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.hr.circularprogress.CircularProgressBar;
import com.velmeren.R;
import viewstate.ViewStateAdapter;
import bindings.ViewVisibility;

public class AppBarContentBinding extends ToolbarListBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot indices here must agree with the casts in the private constructor; the app bar is found
     * by id and placed in slot 6 of the array that mapBindings fills.
     */
    private static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();

    static {
        VIEW_ID_INDICES.put(R.id.appbar, 6);
    }

    // views
    private final ConstraintLayout contentLayout;
    private final CircularProgressBar loadingIndicator;

    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public AppBarContentBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the length of the bindings array; slots 0 to 6 are each cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES,
                VIEW_ID_INDICES));
    }

    private AppBarContentBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (MaterialToolbar) bindings[1]);

        // Clears the tag left on each bound view once it has been found, as the root is retagged
        // by setRootTag.
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.loadingIndicator = (CircularProgressBar) bindings[2];
        this.loadingIndicator.setTag(null);
        this.itemList.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views reflect the initial false values of empty and
        // loading.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any pending bits are dropped, which is harmless
            // because 0x4 is included in every mask executeBindings tests.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids must match the ones passed to notifyPropertyChanged in the setters; an unknown
        // id returns false to tell the caller the variable was not used here.
        if (57 == variableId) {
            // A null Boolean is unboxed into the primitive parameter and throws
            // NullPointerException.
            setEmpty((Boolean) variable);
        } else if (59 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmpty(boolean Empty) {
        this.empty = Empty;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }


    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs during
        // binding sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean notEmpty = false;
        boolean empty1 = this.empty;
        boolean loading1 = this.loading;

        // Example: setEmpty(true) alone leaves flags at 0x1; 0x1 & 0x5 is nonzero, so the logo and
        // title get fromBoolean(true) and the list gets fromBoolean(false), while 0x1 & 0x6 is 0
        // and the loading indicator is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            notEmpty = !empty1;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.logoImage.setVisibility(ViewVisibility.fromBoolean(empty1));
            this.titleText.setVisibility(ViewVisibility.fromBoolean(empty1));
            this.itemList.setVisibility(ViewVisibility.fromBoolean(notEmpty));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingIndicator
                    .setVisibility(ViewVisibility.fromBoolean(loading1));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, because no setter sets bit 0x4.
            ViewStateAdapter.apply(this.toolbar, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        }
    }
}
