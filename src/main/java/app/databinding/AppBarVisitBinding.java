/*
 * Base binding for the included visit app bar. It stores the Toolbar view and two nullable
 * variables, a Clearable handler and an AuthState item, whose abstract setters a subclass
 * implements. VisitDetailBinding holds an instance of this type as its toolbar field.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.selection.Clearable;
import app.navigation3.AuthState;

public abstract class AppBarVisitBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    protected Clearable handler;

    protected AuthState item;

    protected AppBarVisitBinding(Object _bindingComponent, android.view.View _root,
                                 int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setHandler(@Nullable Clearable handler);

    public abstract void setItem(@Nullable AuthState item);
}
