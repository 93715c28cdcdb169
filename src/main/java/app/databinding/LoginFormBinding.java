/*
 * Binds a scrolling login form to a LoginViewModel and a LoginHandler. Model values for email,
 * password, labels and error state flow into two edit fields, two labels and the field
 * backgrounds. Text edits flow back to the model through inverse listeners, and three clickable
 * views call handler methods. Every change source sets a bit in mDirtyFlags under the object lock
 * and requests a rebind; executeBindings takes and clears the bits and refreshes only the views
 * whose mask they hit. The two included error layouts are invalidated, checked, given the
 * lifecycle owner and executed together with this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.common.ObservableText;
import app.navigation2.LoginHandler;
import app.navigation2.LoginViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velmeren.R;

import viewstate.ViewStateAdapter;
import callback.ActionClickHandler;

public class LoginFormBinding extends FormBaseBinding implements ActionClickHandler.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final MaterialButton mboundView11;
    /**
     * Each listener carries the source id that onClick switches on: this one carries 3 (onLogin),
     * submitClickListener carries 1 (navigateBack) and textView0 carries 2 (onForgotPassword).
     */
    private final View.OnClickListener passwordClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener textView0;
    private final AppCompatTextView textView1;
    private final TextView textView8;
    private final TextView textView4;
    @NonNull
    private final AppCompatTextView titleView;
    /**
     * These two-way listeners are attached to the edit fields only in the pass where the
     * full-invalidation bit 0x1000 is set.
     */
    private InverseBindingListener emailTextWatcher;
    private InverseBindingListener passwordTextWatcher;
    /**
     * One bit per change source: 1 is the email error text, 2 the view model, 4 and 16 the
     * included layouts, 8 the password error text, 32 the handler, 64 and 2048 a further property
     * of the email and password error text, 128 to 1024 single view-model properties, and 4096 a
     * full invalidation. -1 starts with all bits set.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 1, the LinearLayout, holds two includes of error_edittext that are mapped to array
        // slots 9 and 10, and views with ids take slots 11 to 13.
        sIncludes = new IncludedLayouts(14);
        sIncludes
                .setIncludes(1, new String[]{"error_edittext", "error_edittext"},
                        new int[]{9, 10},
                        new int[]{R.layout.error_edittext, R.layout.error_edittext});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_input, 11);
        sViewsWithIds.put(R.id.password_input, 12);
        sViewsWithIds.put(R.id.bottomContainer, 13);
    }

    @NonNull
    private final ScrollView scrollView;

    public LoginFormBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes,
                        sViewsWithIds)
        );
    }

    private LoginFormBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // localFieldCount 5 gives one registration slot for each local id that onFieldChange
        // handles, 0 to 4.
        super(
                bindingComponent, root, 5, (FrameLayout) bindings[13], (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[11], (InputBinding) bindings[9],
                (InputBinding) bindings[10], (LinearLayout) bindings[1],
                (TextInputEditText) bindings[6], (TextInputLayout) bindings[12]
        );

        // Reads the email field's current text and pushes it into setEmail; when no view model is
        // set, the edit is not stored anywhere.
        this.emailTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String emailInputTextString = TextViewBindingAdapter.getTextString(LoginFormBinding.this.inputField);
                LoginViewModel pickerModel = LoginFormBinding.this.pickerModel;
                boolean pickerModelJavaLangObjectNull = false;
                pickerModelJavaLangObjectNull = (pickerModel != null) ? true : false;
                if (pickerModelJavaLangObjectNull) {
                    pickerModel.setEmail(emailInputTextString);
                }

            }
        };
        // Password counterpart of the email listener: it reads secondInputField and calls
        // setPassword.
        this.passwordTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String passwordInputTextString = TextViewBindingAdapter.getTextString(LoginFormBinding.this.secondInputField);
                LoginViewModel pickerModel = LoginFormBinding.this.pickerModel;
                boolean pickerModelJavaLangObjectNull = false;
                pickerModelJavaLangObjectNull = (pickerModel != null) ? true : false;
                if (pickerModelJavaLangObjectNull) {
                    pickerModel.setPassword(passwordInputTextString);
                }

            }
        };
        this.inputField.setTag(null);
        // Attaches both included error bindings to this one, so their rebinds run as part of this
        // binding's passes.
        setContainedBinding(this.startField);
        setContainedBinding(this.endField);
        this.containerLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textView8 = (TextView) bindings[2];
        this.textView8.setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        this.textView1 = (AppCompatTextView) bindings[5];
        this.textView1.setTag(null);
        this.textView4 = (TextView) bindings[7];
        this.textView4.setTag(null);
        this.mboundView11 = (MaterialButton) bindings[8];
        this.mboundView11.setTag(null);
        this.secondInputField.setTag(null);
        setRootTag(root);
        // The number given to each handler is the sourceId that onClick later receives.
        this.textView0 = new ActionClickHandler(this, 2);
        this.passwordClickListener = new ActionClickHandler(this, 3);
        this.submitClickListener = new ActionClickHandler(this, 1);
        // invalidateAll comes last so the first pass finds every view, watcher and listener
        // already assigned.
        invalidateAll();
    }

    /**
     * Pending if this binding has dirty bits or either included binding does; the lock covers only
     * this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.startField.hasPendingBindings()) {
            return true;
        }
        if (this.endField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every mask in executeBindings, so a full invalidation refreshes
            // every view and reruns the one-time setup of watchers, listeners and
            // ViewStateAdapter.
            this.mDirtyFlags = 4096L;
        }

        this.startField.invalidateAll();
        this.endField.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that both included bindings observe with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.startField.setLifecycleOwner(lifecycleOwner);
        this.endField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local ids match the updateRegistration slots: 0 is the email error text, 1 the view
        // model and 3 the password error text, while 2 and 4 are the included InputBinding
        // layouts. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeEmailField((ObservableText) object, fieldId);
            case 1:
                return onChangeViewModel((LoginViewModel) object, fieldId);
            case 2:
                return onChangeErrorEmail((InputBinding) object, fieldId);
            case 3:
                return onChangePasswordField((ObservableText) object, fieldId);
            case 4:
                return onChangeErrorPassword((InputBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is data binding's id for a change to all properties, so it sets the same bit 2 as
     * setPickerModel. Each other handled id sets one bit found only in its own view mask; for
     * example id 94 sets 128, which matches 0x1082 and refreshes only titleView.
     */
    private boolean onChangeViewModel(LoginViewModel loginViewModel, int fieldId) {
        boolean dataBindingClass = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }

            return dataBindingClass;
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }

            return dataBindingClass;
        }
        if (fieldId == 35) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }

            return dataBindingClass;
        }
        if (fieldId == 75) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }

            return dataBindingClass;
        }
        if (fieldId == 74) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }

            return dataBindingClass;
        }
        return false;
    }

    /**
     * Bits 1 and 64 fall only in mask 0x1043 (and the outer 0x1fcb), so a change to the email
     * error recomputes only the email field's background.
     */
    private boolean onChangeEmailField(ObservableText emailField, int fieldId) {
        boolean dataBindingClass = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return dataBindingClass;
        }
        if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return dataBindingClass;
        }
        return false;
    }

    /**
     * Bits 8 and 2048 fall only in mask 0x180a, which recomputes only secondInputField's
     * background.
     */
    private boolean onChangePasswordField(ObservableText passwordField, int fieldId) {
        boolean dataBindingClass = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return dataBindingClass;
        }
        if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }

            return dataBindingClass;
        }
        return false;
    }

    /**
     * Bits 4 and 16 appear in no mask of executeBindings. They only make this binding pending, and
     * the included layouts are updated through executeBindingsOn at the end of the pass.
     */
    private boolean onChangeErrorEmail(InputBinding errorEmail, int fieldId) {
        boolean dataBindingClass = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return dataBindingClass;
        }
        return false;
    }

    private boolean onChangeErrorPassword(InputBinding errorPassword, int fieldId) {
        boolean dataBindingClass = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return dataBindingClass;
        }
        return false;
    }

    /**
     * Id 26 sets the view model and id 42 the handler; any other id returns false, so the caller
     * knows this layout does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (26 == variableId) {
            setPickerModel((LoginViewModel) object);
        } else if (42 == variableId) {
            setInputModel((LoginHandler) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPickerModel(@Nullable LoginViewModel loginViewModel) {
        // Registering at local id 1 moves the property listener to the new model, so its later
        // changes arrive in onChangeViewModel. Bit 2 is in every view mask, so all model-derived
        // views refresh.
        updateRegistration(1, loginViewModel);
        this.pickerModel = loginViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setInputModel(@Nullable LoginHandler wordModel) {
        // The handler is neither registered nor read in executeBindings; onClick reads this field
        // when a click arrives, so a new handler takes effect on the next click.
        this.inputModel = wordModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * With no handler set, the click is ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean inputModelJavaLangObjectNull;
        LoginHandler inputModel;
        switch (sourceId) {
            case 1:
                inputModel = this.inputModel;
                inputModelJavaLangObjectNull = false;
                inputModelJavaLangObjectNull = (inputModel != null) ? true : false;
                if (inputModelJavaLangObjectNull) {
                    inputModel.navigateBack();
                }
                break;
            case 2:
                inputModel = this.inputModel;
                inputModelJavaLangObjectNull = false;
                inputModelJavaLangObjectNull = (inputModel != null) ? true : false;
                if (inputModelJavaLangObjectNull) {
                    inputModel.onForgotPassword();
                }
                break;
            case 3:
                inputModel = this.inputModel;
                inputModelJavaLangObjectNull = false;
                inputModelJavaLangObjectNull = (inputModel != null) ? true : false;
                if (inputModelJavaLangObjectNull) {
                    inputModel.onLogin();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and requests its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String charSequence2 = null, charSequence3 = null;
        Drawable d1 = null, d2 = null;
        int passwordError2BooleanViewInt = 0, emailError1TvVisibleViewInt = 0;
        LoginViewModel pickerModel = this.pickerModel;
        boolean emailError1Boolean = false, emailError2Boolean = false;
        ObservableText emailField = null, passwordField = null;
        // 0x1fcb is the union of all view masks below; when only bits 4, 16 or 32 are set, no
        // model value is read.
        if ((0x1fcbL & dirtyFlags) != 0) {
            if (((dirtyFlags & 0x1402L) != 0)) {
                if (pickerModel != null) {
                    charSequence2 = pickerModel.getPassword();
                }
            }
            if (((dirtyFlags & 0x1043L) != 0)) {
                if (pickerModel != null) {
                    emailField = pickerModel.getEmailError();
                }
                // Registers whichever error observable the model returns now at local id 0, so a
                // replaced observable is followed. A null observable, a null text or a missing
                // model all count as no error.
                updateRegistration(0, emailField);
                if ((emailField != null ? emailField.getText() : null) != null) {
                    emailError1Boolean = true;
                } else {
                    emailError1Boolean = false;
                }
                if (((dirtyFlags & 0x1043L) != 0)) {
                    if (emailError1Boolean) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Example: the email error text becomes non-null, the observable reports id 38,
                // bit 64 is set, mask 0x1043 matches and the field gets the error gradient. When
                // the text returns to null, the next pass restores the primary gradient.
                if (emailError1Boolean) {
                    d1 = AppCompatResources.getDrawable(this.inputField.getContext(),
                            R.drawable.edittext_error_gradient_light);
                } else {
                    d1 = AppCompatResources.getDrawable(this.inputField.getContext(),
                            R.drawable.edittext_primary_gradient_light);
                }
            }
            if (((dirtyFlags & 0x1102L) != 0)) {
                if (pickerModel != null) {
                    charSequence3 = pickerModel.getEmail();
                }
            }
            if (((dirtyFlags & 0x1082L) != 0)) {
                if (pickerModel != null) {
                    // The int is later passed to titleView.setText(int), which takes a string
                    // resource id.
                    emailError1TvVisibleViewInt = pickerModel.getEmailLabel();
                }
            }
            // Password counterpart of the email error block, registered at local id 3 and using
            // secondInputField's context.
            if (((dirtyFlags & 0x180aL) != 0)) {
                if (pickerModel != null) {
                    passwordField = pickerModel.getPasswordError();
                }
                updateRegistration(3, passwordField);
                if ((passwordField != null ? passwordField.getText() : null) != null) {
                    emailError2Boolean = true;
                } else {
                    emailError2Boolean = false;
                }
                if (((dirtyFlags & 0x180aL) != 0)) {
                    if (emailError2Boolean) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if (emailError2Boolean) {
                    d2 = AppCompatResources.getDrawable(this.secondInputField.getContext(),
                            R.drawable.edittext_error_gradient_light);
                } else {
                    d2 = AppCompatResources.getDrawable(this.secondInputField.getContext(),
                            R.drawable.edittext_primary_gradient_light);
                }
            }
            if (((dirtyFlags & 0x1202L) != 0)) {
                if (pickerModel != null) {
                    passwordError2BooleanViewInt = pickerModel.getPasswordLabel();
                }
            }
        }

        // Each view is written only when its own mask matches, so a single-property change touches
        // one view.
        if (((dirtyFlags & 0x1043L)) != 0) {
            ViewBindingAdapter.setBackground(this.inputField, d1);
        }
        if (((dirtyFlags & 0x1102L)) != 0) {
            TextViewBindingAdapter.setText(this.inputField, charSequence3);
        }
        // Runs only on a full invalidation, that is on construction or a later invalidateAll. It
        // attaches both inverse listeners and the three click listeners, and applies fixed
        // ViewStateAdapter settings to containerLayout.
        if (((dirtyFlags & 0x1000L)) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null,
                    null, null, this.emailTextWatcher);
            ViewStateAdapter.apply(containerLayout, false, false, true, false,
                    true, false, false,
                    false, false, false,
                    false, false, false,
                    false, false, false, false);
            this.textView8.setOnClickListener(this.submitClickListener);
            this.textView4.setOnClickListener(this.textView0);
            this.mboundView11.setOnClickListener(this.passwordClickListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInputField, null,
                    null, null, this.passwordTextWatcher);
        }
        if (((dirtyFlags & 0x1082L)) != 0) {
            this.titleView.setText(emailError1TvVisibleViewInt);
        }
        if (((dirtyFlags & 0x1202L)) != 0) {
            this.textView1.setText(passwordError2BooleanViewInt);
        }
        if (((dirtyFlags & 0x180aL)) != 0) {
            ViewBindingAdapter.setBackground(this.secondInputField, d2);
        }
        if (((dirtyFlags & 0x1402L)) != 0) {
            TextViewBindingAdapter.setText(this.secondInputField, charSequence2);
        }
        // The included error layouts run their own pending bindings after this binding's views are
        // set.
        executeBindingsOn(this.startField);
        executeBindingsOn(this.endField);
    }
}
