/*
 * Abstract binding for a summary screen with an included app bar, a list and a subtotal text.
 * Subclasses implement the four setters, store the values in the protected fields and apply them
 * in executeBindings, as SummaryBinding does.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSummaryBinding extends ViewDataBinding {
    public final ToolbarBaseBinding appBar;
    public final RecyclerView list;
    public final TextView subTotalView;

    protected View.OnClickListener clickListener;
    protected Boolean loading;
    protected Boolean enabled;
    protected String title;

    /**
     * Both barriers and the subtotal title view are accepted but not stored; only the app bar, the
     * list and the subtotal view become fields.
     */
    protected BaseSummaryBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBaseBinding appBar,
                                 Barrier bottomBarrier, RecyclerView list, TextView subTotalView,
                                 TextView subTotalTitle, Barrier topBarrier) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.list = list;
        this.subTotalView = subTotalView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setLoading(Boolean loading);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setTitle(String title);
}
