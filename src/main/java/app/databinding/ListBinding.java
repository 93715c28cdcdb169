/*
 * Abstract base for a layout with a RecyclerView inside a FrameLayout, driven by two nullable
 * Boolean flags, loading and expanded. ProgressBinding implements both setters and turns the flags
 * into visibility changes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final FrameLayout container;

    /**
     * Null until set; ProgressBinding treats null as false through safeUnbox.
     */
    protected Boolean loading;

    protected Boolean expanded;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setExpanded(Boolean expanded);
}
