/*
 * Abstract binding that declares setters for first name, last name and phone, with matching
 * protected fields. The constructor passes only the first three arguments to ViewDataBinding and
 * keeps neither of the two views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TextFieldsBinding extends ViewDataBinding {

    protected TextFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                View line, LinearLayout dynamicInputFieldContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setPhone(String phone);

    protected String firstName;
    protected String lastName;
    protected String phone;
}
