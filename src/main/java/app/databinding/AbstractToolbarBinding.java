/*
 * Base binding for a toolbar with an action button. Both views are stored once. Two variables, a
 * label string and a Resettable presenter, are protected fields: the subclass's setters fill them,
 * and its rebinding and click handling read them.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.selection.Resettable;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class AbstractToolbarBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialToolbar toolbar;

    protected String label;

    protected Resettable presenter;

    protected AbstractToolbarBinding(Object _bindingComponent, android.view.View _root,
                                     int _localFieldCount, MaterialButton actionButton, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    /**
     * Both setters accept null; the subclass decides what a null label or presenter does.
     */
    public abstract void setLabel(@Nullable String label);

    public abstract void setPresenter(@Nullable Resettable presenter);
}
