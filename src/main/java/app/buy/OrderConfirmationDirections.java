/*
 * Provides the order-confirmation screen's navigation to profile detail as an action that carries
 * no arguments.
 */
package app.buy;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velmeren.R;

public class OrderConfirmationDirections {
   public static NavDirections toProfileDetail() {
      return new ActionOnlyNavDirections(R.id.action_orderConfirmationFragment_to_profileDetailFragment);
   }
}
