/*
 * Holds the views of an announcement card and the AnnouncementProvider shown in it. A subclass
 * maps the views and implements setCategory.
 */
package app.analytics2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.attraction2.AnnouncementProvider;
import com.google.android.material.card.MaterialCardView;

public abstract class CategoryCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView titleText;

  protected AnnouncementProvider mCategory;

  /**
   * headerBarrier is accepted but not kept in a field. Only the card, badge, chevron, photo and
   * title are stored for direct access.
   */
  protected CategoryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, TextView badge, ImageView chevron, ImageView photo,
      TextView titleText, Barrier headerBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.badge = badge;
    this.chevron = chevron;
    this.photo = photo;
    this.titleText = titleText;
  }

  /**
   * Accepts null. Implementations store the provider and schedule a rebind.
   */
  public abstract void setCategory(@Nullable AnnouncementProvider category);
}
