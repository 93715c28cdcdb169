/*
 * Base binding for a card with a title, a subtitle and an icon. The constructor stores these three
 * views once, from views its subclass has already resolved. The three nullable String variables
 * are protected fields: the abstract setters fill them, and the subclass's rebinding reads them.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCreditItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView iconView;

    protected String title;

    protected String value;

    protected String subtitle;

    protected AbstractCreditItemBinding(Object _bindingComponent, android.view.View _root,
                                        int _localFieldCount, TextView titleView, TextView subtitleView, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind. Null is accepted.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setValue(@Nullable String value);

    public abstract void setSubtitle(@Nullable String subtitle);
}
