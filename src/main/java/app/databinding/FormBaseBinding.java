/*
 * Abstract base for a form layout binding. It keeps the form's two edit texts, two nested
 * InputBinding instances and the container layout as public final fields. Setting the
 * LoginViewModel and the LoginHandler is left to subclasses through two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.navigation2.LoginHandler;
import app.navigation2.LoginViewModel;

/**
 * Abstract binding that holds the picker and input models.
 */
public abstract class FormBaseBinding extends ViewDataBinding {

    public final TextInputEditText inputField;
    public final InputBinding startField;
    public final InputBinding endField;
    public final LinearLayout containerLayout;
    public final TextInputEditText secondInputField;
    /**
     * Protected so that the subclass implementing the setters can keep the models here.
     */
    protected LoginViewModel pickerModel;
    protected LoginHandler inputModel;

    protected FormBaseBinding(Object component, View root, int localFieldCount, FrameLayout parentButton, TextInputEditText confirmInputEditText, TextInputLayout confirmLayout, InputBinding startBinding, InputBinding endBinding, LinearLayout formContainer, TextInputEditText inputEditText, TextInputLayout inputLayout) {
        super(component, root, localFieldCount);
        // confirmInputEditText becomes inputField, while the plain inputEditText becomes
        // secondInputField.
        this.inputField = confirmInputEditText;
        this.startField = startBinding;
        this.endField = endBinding;
        this.containerLayout = formContainer;
        this.secondInputField = inputEditText;
    }

    public abstract void setPickerModel(LoginViewModel pickerModel);
    public abstract void setInputModel(LoginHandler inputModel);
}
