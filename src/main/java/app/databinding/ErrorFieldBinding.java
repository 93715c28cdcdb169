/*
 * Abstract base for a binding that exposes a title text view, an icon image, a message text view
 * and a TextInputLayout as final fields, all handed in by the subclass constructor. Subclasses
 * store the bound InputField in the protected model field through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.selection.InputField;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ErrorFieldBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final AppCompatTextView messageView;
    protected InputField model;

    @NonNull
    public final AppCompatTextView titleView;

    public abstract void setModel(@Nullable InputField model);

    /**
     * The subclass passes views it has already mapped, and localFieldCount goes on to
     * ViewDataBinding as the number of observable registration slots.
     */
    protected ErrorFieldBinding(
            Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView titleView, AppCompatImageView iconView,
            AppCompatTextView messageView, TextInputLayout inputLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.messageView = messageView;
        this.inputLayout = inputLayout;
    }
}
