/*
 * Abstract binding base that exposes the layout's RecyclerView to callers and keeps a boxed,
 * possibly null count, which subclasses store and apply in setCount.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected Integer count;

    protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setCount(Integer count);

}
