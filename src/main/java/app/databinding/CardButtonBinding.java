/*
 * Declares the card button layout's icon view plus the enabled flag and click handler variables;
 * the concrete binding implements both setters so that each stored value is pushed to the views on
 * the next rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CardButtonBinding extends ViewDataBinding {
  public final ImageView icon;

  protected Boolean mEnabled;

  protected View.OnClickListener mClickHandler;

  protected CardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setClickHandler(View.OnClickListener clickHandler);
}
