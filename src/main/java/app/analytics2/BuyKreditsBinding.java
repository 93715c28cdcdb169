package app.analytics2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import com.velmeren.v2.buy.BuyKreditsViewModel;

/**
 * Base binding for the buy-kredits screen. It holds the views that callers and subclasses may
 * reach.
 */
public abstract class BuyKreditsBinding extends ViewDataBinding {

  public final TextView amountText;

  public final Chip promoChip;

  public final TextView costText;

  public final TextView kreditsLabel;

  public final FloatingActionButton decrementButton;

  public final FloatingActionButton removeButton;

  public final MaterialButton buyButton;

  public final TextView summaryText;

  public final TextView promoCodeCostText;

  public final FloatingActionButton incrementButton;

  public final FloatingActionButton addButton;

  public final TextView personsText;

  public final TextView noteText;

  public final View dividerView;

  public final AutoCompleteTextView promoCodeInput;

  public final TextInputLayout promoCodeLayout;

  public final TextView kreditsCountText;

  public final TextView totalText;

  public final TextView walletText;

  public final TextView titleText;

  public final TextView totalCostText;

  public final ImageView coinIcon;

  public final TextView promoCodeText;

  public final TextView hintText;

  public final MaterialToolbar toolbar;

  /**
   * Nothing in this class assigns viewModel, so it stays null until a subclass sets it.
   */
  protected BuyKreditsViewModel viewModel;

  /**
   * The parameter list follows the layout's view order and must match a subclass's super call
   * argument for argument. Labels, icons, guidelines, the app bar and the top and bottom dividers
   * are accepted but not stored. Only the views assigned below can be reached through this class.
   */
  protected BuyKreditsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView amountLabel, Chip promoChip, TextView costText,
      ImageView costIcon, TextView costLabel, TextView kreditsHint, TextView kreditsLabel,
      ImageView kreditsIcon, TextView promoLabel, FloatingActionButton decrementButton,
      FloatingActionButton removeButton, AppBarLayout appBar, MaterialButton buyButton,
      View topDivider, TextView summaryText, TextView summaryLabel, TextView promoCodeCostText,
      ImageView promoIcon, TextView totalLabel, FloatingActionButton incrementButton,
      FloatingActionButton addButton, TextView personsLabel, TextView personsText,
      TextView noteText, View dividerView, View bottomDivider, Guideline guideStart,
      Guideline guideEnd, Guideline guideSecondStart, Guideline guideSecondEnd,
      Guideline guideCenter, AutoCompleteTextView promoCodeInput,
      TextInputLayout promoCodeLayout, ImageView walletIcon, TextView kreditsCountText,
      TextView totalText, TextView walletText, TextView titleText, TextView totalCostText,
      ImageView coinIcon, TextView promoCodeText, TextView hintText, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.promoChip = promoChip;
    this.costText = costText;
    this.kreditsLabel = kreditsLabel;
    this.decrementButton = decrementButton;
    this.removeButton = removeButton;
    this.buyButton = buyButton;
    this.summaryText = summaryText;
    this.promoCodeCostText = promoCodeCostText;
    this.incrementButton = incrementButton;
    this.addButton = addButton;
    this.personsText = personsText;
    this.noteText = noteText;
    this.dividerView = dividerView;
    this.promoCodeInput = promoCodeInput;
    this.promoCodeLayout = promoCodeLayout;
    this.kreditsCountText = kreditsCountText;
    this.totalText = totalText;
    this.walletText = walletText;
    this.titleText = titleText;
    this.totalCostText = totalCostText;
    this.coinIcon = coinIcon;
    this.promoCodeText = promoCodeText;
    this.hintText = hintText;
    this.toolbar = toolbar;
  }
}
