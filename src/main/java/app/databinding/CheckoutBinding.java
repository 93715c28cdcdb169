/*
 * Binds a checkout screen made of a root layout and a details layout, an included app bar, four
 * included text input fields, an action button, an agreement text and a progress bar. The setters
 * store a click listener, an enabled flag, a checked flag and a text, OR a bit into dirtyFlags and
 * request a rebind. executeBindings takes the flags, updates only the affected views and then runs
 * the pending work of the five included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the included bindings, so they follow the outer binding's
 * refreshes and lifecycle.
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

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.hr.circularprogress.CircularProgressBar;
import com.velmeren.R;
import model.CardFieldSet;
import viewstate.ViewStateAdapter;
import bindings.ViewVisibility;

public class CheckoutBinding extends AbstractTermsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_INDICES;
    /**
     * Bits: 0x1 to 0x20 come from the onChange handlers, 0x40 is the click listener, 0x80 checked,
     * 0x100 enabled, 0x200 text and 0x400 a full refresh; it starts as -1 until the constructor's
     * invalidateAll sets it to 0x400.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout detailsLayout;
    private final CircularProgressBar progressBar;
    /**
     * Created on first use and then reused, so every rebind with a listener gives the button the
     * same wrapper object.
     */
    private DelegatingClickListener clickListenerHolder;

    static {
        // 13 is the bindings array length; slot 0, the root layout, includes the app bar at slot
        // 5, and slot 1, the details layout, includes four text input layouts at slots 6 to 9.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(0, new String[] { "app_bar" }, new int[] { 5 }, new int[] { R.layout.app_bar });
        INCLUDES.setIncludes(1, new String[] { "part_text_input",
                        "part_text_input",
                        "part_text_input",
                        "part_text_input" },
                new int[] { 6, 7, 8, 9 }, new int[] { R.layout.part_text_input,
                R.layout.part_text_input, R.layout.part_text_input,
                R.layout.part_text_input });
        // The two barriers and the subtotal title are found by id and placed in slots 10 to 12.
        VIEW_ID_INDICES = new SparseIntArray();
        VIEW_ID_INDICES.put(R.id.topBarrier, 10);
        VIEW_ID_INDICES.put(R.id.bottomBarrier, 11);
        VIEW_ID_INDICES.put(R.id.subTotalTitle, 12);
    }

    public CheckoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES,
                VIEW_ID_INDICES));
    }

    private CheckoutBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The local field count of 6 matches the cases 0 to 5 dispatched in onFieldChange.
        super(bindingComponent, root, 6
                , (ToolbarBaseBinding) bindings[5]
                , (Barrier) bindings[11]
                , (TextInputFieldBinding) bindings[9]
                , (TextInputFieldBinding) bindings[8]
                , (TextInputFieldBinding) bindings[6]
                , (TextInputFieldBinding) bindings[7]
                , (MaterialButton) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (Barrier) bindings[10]
        );
        // Registers each included binding as a child of this one with the library.
        setContainedBinding(headerBinding);
        setContainedBinding(actionBinding);
        setContainedBinding(agreementBinding);
        setContainedBinding(bodyBinding);
        setContainedBinding(titleBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsLayout = (ConstraintLayout) bindings[1];
        this.detailsLayout.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        this.agreementText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit, which is part of every mask
            // tested in executeBindings.
            dirtyFlags = 0x400L;
        }
        // The included bindings are invalidated too, so their views refresh in the same pass in
        // which executeBindings runs executeBindingsOn on them.
        headerBinding.invalidateAll();
        bodyBinding.invalidateAll();
        titleBinding.invalidateAll();
        agreementBinding.invalidateAll();
        actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any of the five included bindings has some.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (agreementBinding.hasPendingBindings()) {
            return true;
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        bodyBinding.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
        agreementBinding.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the handler for the observed object; each handler reacts only to
        // fieldId 0 by setting its own bit from 0x1 to 0x20 and returning true, and any other
        // field id, like an unknown localFieldId, returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTotal((TextInputFieldBinding) object, fieldId);
            case 1:
                return onChangeSubtotal((TextInputFieldBinding) object, fieldId);
            case 2:
                return onChangeFee((TextInputFieldBinding) object, fieldId);
            case 3:
                return onChangeRedemption((CardFieldSet) object, fieldId);
            case 4:
                return onChangeTax((TextInputFieldBinding) object, fieldId);
            case 5:
                return onChangeTicket((ToolbarBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTotal(TextInputFieldBinding TextInputFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtotal(TextInputFieldBinding TextInputFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFee(TextInputFieldBinding TextInputFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRedemption(CardFieldSet CardFieldSet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTax(TextInputFieldBinding TextInputFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTicket(ToolbarBaseBinding appBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids must match the ones passed to notifyPropertyChanged by the matching setters;
        // any other id returns false.
        if (26 == variableId) {
            setRedemption((CardFieldSet) variable);
        } else if (18 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (55 == variableId) {
            setEnabled((Boolean) variable);
        } else if (59 == variableId) {
            setChecked((Boolean) variable);
        } else if (89 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setRedemption(CardFieldSet Redemption) {

    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        // Sets bit 0x100, which is tested with the mask 0x500 that drives the button tint and text
        // colour.
        this.enabledFlag = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean Checked) {
        // Sets bit 0x80, which is tested with the mask 0x480 that drives the progress bar, the
        // button's enabled state and its label.
        this.checkedFlag = Checked;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        // Sets bit 0x200, which is tested with the mask 0x600 that drives the agreement text.
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener1 = this.clickListener;
        Boolean checkedJava = this.checkedFlag;
        Boolean enabledJava = this.enabledFlag;
        String textAndroidStringString = this.text;
        View.OnClickListener buttonClickListener = null;
        int tintColor = 0;
        int textColor = 0;
        boolean checked = false;
        String buttonText = null;
        boolean buttonEnabled = false;

        // With a listener set, the holder wraps it and the button gets the holder; with null,
        // buttonClickListener stays null and the button's listener is cleared below.
        if ((dirtyFlags & 0x440L) != 0) {
            if (clickListener1 != null) {
                DelegatingClickListener listenerHolder = clickListenerHolder;
                if (listenerHolder == null) {
                    listenerHolder = new DelegatingClickListener();
                    clickListenerHolder = listenerHolder;
                }
                buttonClickListener = listenerHolder.setDelegate(clickListener1);
            }
        }
        // safeUnbox turns a null checked value into false. Example: checked true makes the
        // progress bar fromBoolean(true), disables the button and sets its label from
        // R.string.empty_text, while false gives R.string.pay_now and an enabled button.
        if ((dirtyFlags & 0x480L) != 0) {
            checked = ViewDataBinding.safeUnbox(checkedJava);

            if ((dirtyFlags & 0x480L) != 0) {
                if (checked) {
                    // These branch bits are written only to the local copy, so they never reach
                    // the field or a later pass.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            boolean notChecked = !checked;
            if (checked) {
                buttonText = this.actionButton.getResources().getString(R.string.empty_text);
            } else {
                buttonText = this.actionButton.getResources().getString(R.string.pay_now);
            }
            buttonEnabled = ViewDataBinding.safeUnbox(notChecked);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // A null enabled value unboxes to false, which picks the ghost white tint and the
            // primary text colour.
            boolean enabled = ViewDataBinding.safeUnbox(enabledJava);

            if ((dirtyFlags & 0x500L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            if (enabled) {
                tintColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.colorPrimary);
            } else {
                tintColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.ghost_white);
            }
            // The word stays readable on either tint: white on the primary colour, the primary
            // colour on ghost white.
            textColor = ViewDataBinding.getColorFromResource(this.actionButton, enabled ? R.color.white : R.color.colorPrimary);
        }

        // Applies the root layout's view state only on a full refresh, because no setter sets bit
        // 0x400.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewStateAdapter.apply(this.rootLayout, false, false, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.progressBar.setVisibility(ViewVisibility.fromBoolean(checked));
            this.actionButton.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // setBackgroundTintList exists only from API 21; on older builds the tint is skipped
            // and only the text colour changes.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(tintColor));
            }
            this.actionButton.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.actionButton.setOnClickListener(buttonClickListener);
        }
        // Runs when the text changed or on a full refresh; a null text is passed on to the adapter
        // unchanged.
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(this.agreementText, textAndroidStringString);
        }

        // Runs after the outer views are set, letting each included binding carry out its own
        // pending bindings in this pass.
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(bodyBinding);
        ViewDataBinding.executeBindingsOn(titleBinding);
        ViewDataBinding.executeBindingsOn(agreementBinding);
        ViewDataBinding.executeBindingsOn(actionBinding);
    }

    /**
     * A single listener object whose target can be swapped, so a new listener does not require a
     * new wrapper; setDelegate returns null for a null delegate, which makes the button get no
     * listener rather than an empty wrapper, and onClick forwards the click to the current
     * delegate.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        public DelegatingClickListener setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            return (delegate == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }

    }

}
