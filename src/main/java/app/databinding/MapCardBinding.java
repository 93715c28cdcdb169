/*
 * Abstract base for a card layout that shows an AttractionInfo on a CustomMapView with title,
 * subtitle and address texts. It holds the item and a click listener for the concrete binding's
 * setters, and exposes four of the views as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velmeren.widget.CustomMapView;

import app.attraction2.AttractionInfo;

public abstract class MapCardBinding extends ViewDataBinding {

    protected AttractionInfo item;
    protected View.OnClickListener clickListener;
    public final TextView titleText;
    public final TextView subtitleText;
    public final CustomMapView mapView;
    public final TextView addressText;

    /**
     * Of the views passed in, only titleText, subtitleText, mapView and addressText are kept as
     * fields.
     */
    protected MapCardBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ConstraintLayout headerLayout, TextView subtitleText, CustomMapView mapView, CardView container, AppCompatTextView addressLabel, TextView addressText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mapView = mapView;
        this.addressText = addressText;
    }

    public abstract void setItem(AttractionInfo item);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
