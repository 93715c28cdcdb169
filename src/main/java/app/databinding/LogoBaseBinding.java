/*
 * Abstract base for a layout binding with a single public ImageView; the component, root view and
 * local field count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LogoBaseBinding extends ViewDataBinding {

    public final ImageView logoImage;

    protected LogoBaseBinding(Object component, View root, int localFieldCount, ImageView logoImage) {
        super(component, root, localFieldCount);
        this.logoImage = logoImage;
    }
}
