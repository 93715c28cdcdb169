/*
 * Abstract data-binding base for an icon-and-caption item that exposes both views and holds an
 * icon resource, a label and a click listener, which subclasses apply through their setters when
 * bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBaseBinding extends ViewDataBinding {
  public final TextView caption;

  public final ImageView icon;

  /**
   * Boxed; the subclass unboxes it with safeUnbox, so null becomes 0.
   */
  protected Integer iconRes;

  protected View.OnClickListener clickListener;

  protected CharSequence label;

  protected IconLabelBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView icon, TextView caption) {
    super((Object) bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.caption = caption;
  }

  public abstract void setIconRes(Integer iconRes);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setLabel(CharSequence label);
}
