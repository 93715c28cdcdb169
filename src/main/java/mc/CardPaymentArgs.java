/*
 * Reads the card payment screen's cart from the navigation arguments under the "data" key and
 * keeps it for the screen.
 */
package mc;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navigation2.NavArguments;

import com.velmeren.core.purchase.CardPaymentScreenData;

/**
 * The card payment screen's argument: the cart to pay, required and non-null.
 */
public class CardPaymentArgs implements NavArgs {
  private final CardPaymentScreenData data;

  private CardPaymentArgs(CardPaymentScreenData data) {
    this.data = data;
  }

  /**
   * Whatever NavArguments.require returns for "data" is stored as is, and getData hands it back
   * unchanged.
   */
  public static CardPaymentArgs fromBundle(Bundle bundle) {
    return new CardPaymentArgs(NavArguments.require(bundle, "data", CardPaymentScreenData.class));
  }

  public CardPaymentScreenData getData() {
    return data;
  }
}
