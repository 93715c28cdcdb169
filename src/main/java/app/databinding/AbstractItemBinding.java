/*
 * Base binding holding a title TextView and three AppCompatImageView fields, all assigned once in
 * the constructor. It also has two protected variables, a Boolean checked flag and a label string.
 * No setters are declared for them, so both stay null unless a subclass assigns them.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    protected Boolean checked;

    protected String label;

    protected AbstractItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
                                  TextView titleView, RecyclerView recyclerView, AppCompatImageView iconView,
                                  AppCompatImageView startIcon, AppCompatImageView endIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

}
