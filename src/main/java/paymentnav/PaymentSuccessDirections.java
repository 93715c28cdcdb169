/*
 * Gives the single navigation step out of the payment success screen: an action to the home screen
 * with no arguments.
 */
package paymentnav;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velmeren.R;

public class PaymentSuccessDirections {
  public static NavDirections toHome() {
    return new ActionOnlyNavDirections(R.id.action_paymentSuccessFragment_to_homeFragment);
  }
}
