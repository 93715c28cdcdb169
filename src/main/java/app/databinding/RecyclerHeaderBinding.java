/*
 * Abstract binding base that exposes a title view, an item list and the emptyText view as public
 * final fields. It keeps the RedemptionSummary model as a protected field, supplied through the
 * abstract setItemsModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import redemption2.RedemptionSummary;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {

    public final TextView titleText;
    public final RecyclerView itemsList;
    public final TextView emptyText;
    protected RedemptionSummary itemsModel;

    protected RecyclerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , RecyclerView itemsList
            , TextView emptyText
    ) {
        // The local field count goes to ViewDataBinding, which sizes its slots for observed
        // objects from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
    }

    public abstract void setItemsModel(RedemptionSummary itemsModel);

}
