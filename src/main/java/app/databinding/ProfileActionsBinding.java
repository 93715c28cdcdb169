/*
 * Abstract base for the header action layout. It keeps the count text, the extended floating
 * action button and the confirm button as public fields, which a subclass attaches click listeners
 * to. It holds the current Listener in mPresenter, which setPresenter is declared to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.callback.Listener;

public abstract class ProfileActionsBinding extends ViewDataBinding {

    public final TextView countText;
    public final ExtendedFloatingActionButton actionButton;
    public final MaterialButton confirmButton;
    /**
     * HeaderBinding reads this at click time, so it can change without any view being rebound.
     */
    protected Listener mPresenter;

    protected ProfileActionsBinding(Object component, View root, int localFieldCount, TextView countText, Guideline guideline, ExtendedFloatingActionButton actionButton, ImageView logoImage, MaterialButton confirmButton, TextView subtitle, TextView titleText) {
        super(component, root, localFieldCount);
        this.countText = countText;
        this.actionButton = actionButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setPresenter(Listener presenter);
}
