/*
 * Holds the views of a visit row and the DetailTextProvider shown in it. The subclass maps the
 * layout and implements setVisit.
 */
package app.analytics2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.attraction2.DetailTextProvider;

public abstract class VisitItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView cuisineText;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final ImageView iconImage;

  protected DetailTextProvider mVisit;

  /**
   * barrierTop, iconKredit1, iconKredit2 and iconContent2 are accepted but not stored. Only the
   * six text views, the details group and the icon are reachable from outside.
   */
  protected VisitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView priceText, AppCompatTextView nameText, AppCompatTextView timeText,
      AppCompatTextView subtitleText, AppCompatTextView statusText, AppCompatTextView cuisineText,
      Barrier barrierTop, Group detailsGroup, ImageView iconImage, ImageView iconKredit1,
      ImageView iconKredit2, ImageView iconContent2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.cuisineText = cuisineText;
    this.detailsGroup = detailsGroup;
    this.iconImage = iconImage;
  }

  /**
   * Accepts null. The next pass then binds the defaults for a missing visit.
   */
  public abstract void setVisit(@Nullable DetailTextProvider visit);
}
