/*
 * Base binding holding one RecyclerView and a nullable title string. A subclass fills the title
 * through setTitle and reads it when it rebinds.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected String title;

    protected AbstractListItemBinding(Object _bindingComponent, android.view.View _root,
                                      int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(@Nullable String title);
}
