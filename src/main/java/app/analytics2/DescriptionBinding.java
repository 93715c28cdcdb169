/*
 * Declares a single-TextView binding that holds a DescriptionItem. The subclass decides how the
 * description reaches the text.
 */
package app.analytics2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.attraction2.DescriptionItem;

public abstract class DescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  protected DescriptionItem mDescriptionItem;

  protected DescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
  }

  /**
   * Accepts null. Implementations store the item and request a rebind.
   */
  public abstract void setDescriptionItem(@Nullable DescriptionItem descriptionItem);
}
