/*
 * Binds a RedeemButtonViewModel, a click listener and a Boolean flag onto a screen with a header,
 * a list, an action button, a CircularProgressBar and an included app-bar layout whose binding it
 * drives. Setters and observed changes OR bits into dirtyFlags. executeBindings takes a snapshot
 * of them, recomputes only the values whose masks match, updates the views, and always ends by
 * running the included bar's bindings. The flag chooses between showing the progress bar and
 * showing the container and list; the model sets the button's text and whether the button is
 * visible or invisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.redemption3.RedeemButtonViewModel;
import bindings.ViewVisibility;
import com.google.android.material.button.MaterialButton;
import com.hr.circularprogress.CircularProgressBar;
import com.velmeren.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewstate.ViewStateAdapter;

public class ProgressButtonBindingImpl extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // A six-slot bindings array. The app_bar_close_action layout is included inside the view
        // at slot 0, and its binding goes to slot 5. VIEWS_WITH_IDS is null, so all other views
        // are found by binding tag.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"app_bar_close_action"},
                new int[]{5}, new int[]{R.layout.app_bar_close_action});
        VIEWS_WITH_IDS = null;
    }

    private final MaterialButton button;
    private final CircularProgressBar progressBar;
    /**
     * Bits: 0x1 is the included bar, 0x2 the model replaced or changed as a whole, 0x4 the
     * listener, 0x8 the flag, 0x10 and 0x20 single model properties, and 0x40 everything.
     */
    private long dirtyFlags = -1L;
    private ClickForwarder clickListener2;

    public ProgressButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProgressButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2. onFieldChange routes slot 0 to onChangeState and slot 1, which
        // setItems registers, to onChangeModel.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (app.databinding.AbstractToolbarBinding) bindings[5]
        );
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.headerLayout.setTag(null);
        this.button = (MaterialButton) bindings[3];
        this.button.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[4];
        this.progressBar.setTag(null);
        // Links the included binding to this one, so rebind requests from it are routed to this
        // binding, whose executeBindings runs it.
        setContainedBinding(this.includedBar);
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
        // Also reports pending work if the included bar has unbound changes, since those are
        // applied from this binding's executeBindings.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-rebind bit. Invalidating the included bar as well refreshes
            // both layouts in the same pass.
            dirtyFlags = 64;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeState(app.databinding.AbstractToolbarBinding State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 sets 0x2, the same bit setItems uses, so both model getters are reread. Id 12 sets
     * 0x10, which affects only the button title (mask 0x52). Id 13 sets 0x20, which affects only
     * the button visibility (mask 0x62). Other ids return false and request no rebind.
     */
    private boolean onChangeModel(RedeemButtonViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeState((app.databinding.AbstractToolbarBinding) object, fieldId);
            case 1:
                return onChangeModel((RedeemButtonViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value for 59 that is not a Boolean fails the cast with
        // ClassCastException.
        if (42 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (26 == variableId) {
            setItems((app.redemption3.RedeemButtonViewModel) variable);
        } else if (59 == variableId) {
            setFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(RedeemButtonViewModel Model) {
        updateRegistration(1, Model);
        this.items = Model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        // Sets only 0x8, so the next pass runs just the three visibility updates under mask 0x48.
        this.flag = flag;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        RedeemButtonViewModel items = this.items;
        Boolean flag = this.flag;
        java.lang.String itemsButtonTitle = null;
        app.databinding.ProgressButtonBindingImpl.ClickForwarder clickListenerAndroidViewViewOnClickListenerNull = null;
        int itemsRedeemableVisibility = 0;
        boolean flagBoolean = false;
        boolean flagBoolean5 = false;

        // Java's definite-assignment rules allow this declaration without an initializer, because
        // both branches below assign it before it is read.
        boolean itemsRedeemableFlag;
        if ((dirtyFlags & 0x72L) != 0) {

            if ((dirtyFlags & 0x52L) != 0) {

                if (items != null) {
                    // read items.buttonTitle
                    itemsButtonTitle = items.getButtonTitle();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                // A null model gives false, so the button is set to View.INVISIBLE: hidden, but
                // still taking up its layout space.
                if (items != null) {
                    // read items.hasRedeemable
                    itemsRedeemableFlag = items.getHasRedeemable();
                } else {
                    itemsRedeemableFlag = false;
                }
                // Records the branch taken as 0x100 or 0x80, in the local snapshot only; the field
                // was already cleared above.
                if ((dirtyFlags & 0x62L) != 0) {
                    if (itemsRedeemableFlag) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read items.hasRedeemable ? View.VISIBLE : View.INVISIBLE
                itemsRedeemableVisibility = (itemsRedeemableFlag) ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // safeUnbox turns a null flag into false. The second value is its negation, so the
        // progress bar always gets the opposite visibility input from the container and the list.
        // A flag of true gives toVisibility(true) to the progress bar and toVisibility(false) to
        // the other two.
        if ((dirtyFlags & 0x48L) != 0) {

            // read safeUnbox(flag)
            flagBoolean = ViewDataBinding.safeUnbox(flag);

            // read !safeUnbox(flag)
            flagBoolean5 = ViewDataBinding.safeUnbox(!flagBoolean);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            if (clickListener != null) {
                // read clickListener != null ? clickListener::onClick : null
                clickListenerAndroidViewViewOnClickListenerNull = (((dirtyFlags & 0x44L) != 0) ? ((clickListener2 == null) ? (clickListener2 = new ClickForwarder()) : clickListener2).wrap(clickListener) : null);
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.container.setVisibility(ViewVisibility.toVisibility(flagBoolean5));
            this.recyclerView.setVisibility(ViewVisibility.toVisibility(flagBoolean5));
            this.progressBar.setVisibility(ViewVisibility.toVisibility(flagBoolean));
        }
        // Runs only on a full rebind (bit 0x40) and applies a fixed set of state switches to the
        // header layout; no variable affects it.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewStateAdapter.apply(this.headerLayout, false
                    , false, true, false, true, false
                    , false, false, false, false, false, false
                    , false, false, false, false, false
            );
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.button.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            TextViewBindingAdapter.setText(this.button, itemsButtonTitle);
        }
        // Example: a change to id 13 sets 0x20. Then 0x20 & 0x62 refreshes the visibility, while
        // 0x20 & 0x52 = 0 leaves the button text untouched.
        if ((dirtyFlags & 0x62L) != 0) {

            this.button.setVisibility(itemsRedeemableVisibility);
        }
        // Runs on every pass, whatever the flags, so the included bar's pending changes are bound
        // together with this layout.
        ViewDataBinding.executeBindingsOn(this.includedBar);
    }

    /**
     * The same forwarder pattern: created on first need, retargeted by wrap, with null returned
     * for a null listener, which clears the button's listener.
     */
    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickForwarder wrap(View.OnClickListener value) {
            this.delegate = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
