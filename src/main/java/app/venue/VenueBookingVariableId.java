package app.venue;

import android.view.View;
import android.widget.TextView;

/**
 * The text adapters of the binding component: string resources into text views, and
 * a width into a view's layout.
 */
public class VenueBookingVariableId {

    /** Sets the string resource res as text; null clears the text. */
    public void setTextRes(TextView view, Integer res) {
        if (res == null || res == 0) {
            view.setText(null);
        } else {
            view.setText(res);
        }
    }

    public void bindResource(TextView view, Integer res) {
        setTextRes(view, res);
    }

    public void setProgress(TextView view, Integer res) {
        setTextRes(view, res);
    }

    /** The count's one caller (PlacesMiscItemsList) hands a string resource id. */
    public void bindCount(TextView view, Integer count) {
        setTextRes(view, count);
    }

    /** Sets the view's width in pixels; 0 keeps the width it has. */
    public void setWidth(View view, int width) {
        if (width > 0 && view.getLayoutParams() != null) {
            view.getLayoutParams().width = width;
            view.requestLayout();
        }
    }
}
