/*
 * Base binding that keeps a label TextView and a SwitchMaterial as final fields, assigned once in
 * the constructor. It declares no variables, so a subclass only has to supply the resolved views.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class AbstractSwitchItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    @NonNull
    public final SwitchMaterial switchView;

    protected AbstractSwitchItemBinding(Object _bindingComponent, android.view.View _root,
                                        int _localFieldCount, ImageView icon, TextView label,
                                        SwitchMaterial switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.switchView = switchView;
    }
}
