/*
 * Base binding for a screen with a list and a toolbar. It stores the RecyclerView and
 * MaterialToolbar once. It also keeps a nullable selected flag: subclasses set it through the
 * abstract setter, and callers read it back through getSelected.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AbstractListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    protected Boolean selected;

    protected AbstractListBinding(Object _bindingComponent, android.view.View _root,
                                  int _localFieldCount, AppBarLayout appBarLayout,
                                  RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Implementations assign the protected field. getSelected returns that field unchanged, so it
     * is null until a subclass sets it.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    public @Nullable
    Boolean getSelected() {
        return selected;
    }
}
