/*
 * Abstract base for bindings whose layout has one TextView exposed as resetButton; ResetBinding
 * supplies it from slot 1.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    public final TextView resetButton;

    protected TextBinding(Object bindingComponent, View root, int localFieldCount, TextView resetButton) {
        super(bindingComponent, root, localFieldCount);
        this.resetButton = resetButton;
    }
}
