/*
 * Abstract base with no views of its own that declares setLabel and a protected label field for
 * subclasses; the constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

    protected String label;

    protected TitleBaseBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setLabel(String label);

}
