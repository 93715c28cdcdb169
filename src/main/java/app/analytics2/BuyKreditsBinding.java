/*
 * Declares the view references for a kredits purchase screen, plus the slot for its
 * BuyKreditsViewModel, and leaves the binding work to a subclass. The subclass locates the views
 * and passes them to the constructor in a fixed positional order. The constructor stores them in
 * the public final fields below, so callers can reach each view directly, and forwards the
 * component, root and local field count to ViewDataBinding.
 */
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
 * Abstract, so the concrete subclass supplies executeBindings and the other ViewDataBinding
 * callbacks.
 */
public abstract class BuyKreditsBinding extends ViewDataBinding {

  public final TextView peopleText;

  public final Chip promoCodeButton;

  public final TextView kreditsCostText;

  public final TextView adultCountTextView;

  public final FloatingActionButton adultMinusButton;

  public final FloatingActionButton adultPlusButton;

  public final MaterialButton checkoutButton;

  public final TextView totalCostText;

  public final TextView childCountTextView;

  public final FloatingActionButton childMinusButton;

  public final FloatingActionButton childPlusButton;

  public final TextView walletKreditsText;

  public final TextView walletPeopleText;

  public final View childrenRow;

  public final AutoCompleteTextView kreditsDropdown;

  public final TextInputLayout kreditsDropdownLayout;

  public final TextView minPerPeopleText;

  public final TextView totalKreditsText;

  public final TextView kreditCostText;

  public final TextView titleText;

  public final TextView promoCodeCostText;

  public final ImageView dropDownButton;

  public final TextView promoCodeLabel;

  public final TextView hintText;

  public final MaterialToolbar toolbar;

  /**
   * Nothing in this class assigns mViewModel, so it stays null until a subclass sets it.
   */
  protected BuyKreditsViewModel mViewModel;

  /**
   * Arguments are matched only by position, and many share a type. Swapping two TextView arguments
   * still compiles but attaches the wrong view to a field, so the order must match what the
   * subclass passes.
   */
  protected BuyKreditsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView peopleText, TextView amountLabel, Chip promoCodeButton, TextView kreditsCostText,
      ImageView costIcon, TextView costLabel, TextView kreditsHint, TextView adultCountTextView,
      ImageView kreditsIcon, TextView promoLabel, FloatingActionButton adultMinusButton,
      FloatingActionButton adultPlusButton, AppBarLayout appBar, MaterialButton checkoutButton,
      View topDivider, TextView totalCostText, TextView summaryLabel, TextView childCountTextView,
      ImageView promoIcon, TextView totalLabel, FloatingActionButton childMinusButton,
      FloatingActionButton childPlusButton, TextView personsLabel, TextView walletKreditsText,
      TextView walletPeopleText, View childrenRow, View bottomDivider, Guideline guideStart,
      Guideline guideEnd, Guideline guideSecondStart, Guideline guideSecondEnd,
      Guideline guideCenter, AutoCompleteTextView kreditsDropdown,
      TextInputLayout kreditsDropdownLayout, ImageView walletIcon, TextView minPerPeopleText,
      TextView totalKreditsText, TextView kreditCostText, TextView titleText, TextView promoCodeCostText,
      ImageView dropDownButton, TextView promoCodeLabel, TextView hintText, MaterialToolbar toolbar) {
    // _localFieldCount sizes the base class's table of observed values. The subclass passes the
    // count its own expressions use.
    super(_bindingComponent, _root, _localFieldCount);
    this.peopleText = peopleText;
    this.promoCodeButton = promoCodeButton;
    this.kreditsCostText = kreditsCostText;
    this.adultCountTextView = adultCountTextView;
    this.adultMinusButton = adultMinusButton;
    this.adultPlusButton = adultPlusButton;
    this.checkoutButton = checkoutButton;
    this.totalCostText = totalCostText;
    this.childCountTextView = childCountTextView;
    this.childMinusButton = childMinusButton;
    this.childPlusButton = childPlusButton;
    this.walletKreditsText = walletKreditsText;
    this.walletPeopleText = walletPeopleText;
    this.childrenRow = childrenRow;
    this.kreditsDropdown = kreditsDropdown;
    this.kreditsDropdownLayout = kreditsDropdownLayout;
    this.minPerPeopleText = minPerPeopleText;
    this.totalKreditsText = totalKreditsText;
    this.kreditCostText = kreditCostText;
    this.titleText = titleText;
    this.promoCodeCostText = promoCodeCostText;
    this.dropDownButton = dropDownButton;
    this.promoCodeLabel = promoCodeLabel;
    this.hintText = hintText;
    this.toolbar = toolbar;
  }
}
