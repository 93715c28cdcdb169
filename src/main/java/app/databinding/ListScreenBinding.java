/*
 * Abstract base for a list screen layout. It exposes the container, the RecyclerView, the header
 * and the included toolbar binding as public fields. It also holds the items view model, a flag
 * and a click listener for the concrete binding to bind. Only getItems is implemented here; the
 * three setters are left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.redemption3.RedeemButtonViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {

    protected RedeemButtonViewModel items;
    protected Boolean flag;
    protected View.OnClickListener clickListener;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final ConstraintLayout headerLayout;
    public final AbstractToolbarBinding includedBar;

    /**
     * The views are passed in already resolved by the concrete binding and are stored as given.
     */
    protected ListScreenBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, RecyclerView recyclerView, ConstraintLayout headerLayout, AbstractToolbarBinding includedBar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.includedBar = includedBar;
    }

    public abstract void setItems(RedeemButtonViewModel items);

    public RedeemButtonViewModel getItems() {
        return items;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
