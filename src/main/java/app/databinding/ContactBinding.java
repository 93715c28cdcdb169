/*
 * Abstract binding for a layout with a contact title and a container; subclasses implement
 * setVisible and keep the nullable Boolean in the protected field visible.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContactBinding extends ViewDataBinding {

    public final LinearLayout contactContainer;

    protected ContactBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView contactTitle, LinearLayout contactContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.contactContainer = contactContainer;
    }

    public abstract void setVisible(Boolean visible);

    protected Boolean visible;
}
