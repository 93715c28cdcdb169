/*
 * Declares the dish item layout's root container, title, description and image views, and the
 * title, image URL and description variables that the implementation binds; the constructor also
 * takes a fifth TextView but keeps no field for it.
 */
package app.databinding;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DishItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final TextView title;

  public final TextView description;

  public final ImageView imageView;

  protected String mTitle;

  protected String mImageUrl;

  /**
   * Held as a Spannable so that styled text reaches the description view unchanged.
   */
  protected Spannable mDescription;

  protected DishItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView miscellaneous, TextView title, TextView description,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
    this.description = description;
    this.imageView = imageView;
  }
}
