/*
 * Binds a summary screen made of an included app bar, a list, a progress bar, a submit button and
 * a subtotal text. Four setters store the title, listener, enabled and loading values, set one
 * dirty bit each and request a rebind. executeBindings takes the bits, updates only the matching
 * views, then runs the app bar's own pending bindings. hasPendingBindings, invalidateAll and
 * setLifecycleOwner all forward to the included app bar so the two bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.hr.circularprogress.CircularProgressBar;
import com.velmeren.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import bindings.ViewVisibility;
import viewstate.ViewStateAdapter;

public class SummaryBinding extends BaseSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts includeBindings;
    private static final SparseIntArray viewIdMap;

    private final ConstraintLayout rootLayout;
    private final MaterialButton submitButton;
    private final CircularProgressBar progressBar;

    private CheckoutClickListener clickWrapper;

    /**
     * Dirty bits: 1 for an app bar change, 2 for title, 4 for click listener, 8 for enabled, 16
     * for loading, 32 for a full rebind.
     */
    private long pendingFlags;

    static {
        includeBindings = new IncludedLayouts(9);
        // The app_bar layout is included inside the root at index 0, and its binding is stored at
        // index 5 of the mapped array.
        includeBindings.setIncludes(0, new String[]{"app_bar"}, new int[]{5}, new int[]{R.layout.app_bar});
        viewIdMap = new SparseIntArray();
        // The barriers and the subtotal title are located by id into slots 6 to 8, which the
        // constructor passes on to the superclass.
        viewIdMap.put(R.id.topBarrier, 6);
        viewIdMap.put(R.id.bottomBarrier, 7);
        viewIdMap.put(R.id.subTotalTitle, 8);
    }

    public SummaryBinding(DataBindingComponent divComponent, View view) {
        this(divComponent, view, ViewDataBinding.mapBindings(divComponent, view, 9, includeBindings, viewIdMap));
    }

    private boolean onAppBarChanged(ToolbarBaseBinding event, int fieldId) {
        // Field id 0 from the app bar sets bit 1 and returns true, which makes hasPendingBindings
        // report true until the next pass clears it.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }

        // The included app bar may hold its own pending work even when this binding has none.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 32L;
        }
        // Invalidating the app bar too means the next pass, which ends with executeBindingsOn,
        // rebinds it as well.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onAppBarChanged((ToolbarBaseBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        appBar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids: 89 for title, 18 for click listener, 73 for enabled, 59 for loading. Any other id
        // returns false.
        if (89 == variableId) {
            setTitle((String) value);
        } else if (18 == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (73 == variableId) {
            setEnabled((Boolean) value);
        } else if (59 == variableId) {
            setLoading((Boolean) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            pendingFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            pendingFlags |= 16;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            pendingFlags |= 8;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            pendingFlags |= 2;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        boolean enabled;
        synchronized (this) {
            pendingFlags = SummaryBinding.this.pendingFlags;
            SummaryBinding.this.pendingFlags = 0;
        }

        boolean loading = false;
        CheckoutClickListener wrapper = null;
        String title = this.title;
        View.OnClickListener listener = this.clickListener;
        Boolean enabledBoolean = this.enabled;
        Boolean loadingBoolean = this.loading;
        // Each mask combines one value bit with the full bit 32: 34 for title, 36 for listener, 40
        // for enabled, 48 for loading. For example, setLoading(true) sets bit 16, which matches
        // only 48. So the list and progress bar change while the button and the subtotal stay
        // untouched.
        long flag = 34 & pendingFlags;

        boolean loadingVisibility = false;

        if ((pendingFlags & 36L) != 0 && listener != null) {
            CheckoutClickListener mWrapper = clickWrapper;
            if (mWrapper == null) {
                mWrapper = new CheckoutClickListener();
                clickWrapper = mWrapper;
            }
            wrapper = mWrapper.wrap(listener);
        }

        long cond = 40 & pendingFlags;

        if (cond != 0) {
            // A null enabled value unboxes to false and disables the submit button.
            enabled = ViewDataBinding.safeUnbox(enabledBoolean);
        } else {
            enabled = false;
        }

        long visibilityFlag = 48L & pendingFlags;

        if (visibilityFlag != 0) {
            // The list gets the negated loading value and the progress bar the loading value
            // itself, so a null loading value counts as false.
            boolean useLoading = ViewDataBinding.safeUnbox(loadingBoolean);
            loadingVisibility = ViewDataBinding.safeUnbox(!useLoading);
            loading = useLoading;
        }

        if (visibilityFlag != 0) {
            this.list.setVisibility(ViewVisibility.toVisibility(loadingVisibility));
            this.progressBar.setVisibility(ViewVisibility.toVisibility(loading));
        }

        if ((pendingFlags & 32L) != 0) {
            // ViewStateAdapter.apply runs on the root layout only on a full rebind, with the fixed
            // flag set shown.
            ViewStateAdapter.apply(rootLayout, false, false, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }

        if (cond != 0) {
            this.submitButton.setEnabled(enabled);
        }

        if ((pendingFlags & 36L) != 0) {
            this.submitButton.setOnClickListener(wrapper);
        }

        if (flag != 0) {
            // The title value is written to subTotalView.
            TextViewBindingAdapter.setText(this.subTotalView, title);
        }

        // The app bar's bindings run after this binding's own views are updated.
        executeBindingsOn(this.appBar);
    }

    private SummaryBinding(DataBindingComponent divComponent, View view, Object[] object) {
        super(divComponent, view, 1, (ToolbarBaseBinding) object[5], (Barrier) object[7], (RecyclerView) object[1],
                (TextView) object[2], (TextView) object[8], (Barrier) object[6]);
        this.pendingFlags = -1L;

        // Links the included app bar binding to this one as its container.
        this.setContainedBinding(this.appBar);
        this.list.setTag(null);
        this.rootLayout = (ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.submitButton = (MaterialButton) object[3];
        this.submitButton.setTag(null);
        this.progressBar = (CircularProgressBar) object[4];
        this.progressBar.setTag(null);
        this.subTotalView.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    public static class CheckoutClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        /**
         * Returns null for a null listener so the submit button's click listener is cleared. The
         * same instance is reused across rebinds, and only its delegate is replaced.
         */
        public CheckoutClickListener wrap(View.OnClickListener listener) {
            this.delegate = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }
}
