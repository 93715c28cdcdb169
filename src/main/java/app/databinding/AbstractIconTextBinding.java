/*
 * Base binding that only exposes three views, an icon container, the root frame and a text view,
 * as final fields set once in the constructor. It declares no variables.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconTextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout iconContainer;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView textContainer;

    /**
     * The views arrive already cast by the subclass. The base ViewDataBinding receives the root
     * and the number of observed local fields.
     */
    protected AbstractIconTextBinding(Object _bindingComponent, android.view.View _root,
                                      int _localFieldCount, LinearLayout iconContainer, FrameLayout rootFrame,
                                      TextView textContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconContainer = iconContainer;
        this.rootFrame = rootFrame;
        this.textContainer = textContainer;
    }
}
