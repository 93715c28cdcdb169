/*
 * Abstract base for a dialog binding with a message TextView and negative and positive buttons.
 * The constructor passes the shared arguments to ViewDataBinding and stores the three views, which
 * MessageDialogBinding fills from its mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogBinding extends ViewDataBinding {
    public final TextView message;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;

    protected DialogBinding(Object bindingComponent, View root, int localFieldCount, TextView message, MaterialButton negativeButton, MaterialButton positiveButton) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
