/*
 * Builds the one navigation step from the card payment screen to the order confirmation screen.
 * The step carries the paid order as a parcelable argument under the "orderData" key.
 */
package mc;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.velmeren.R;
import com.velmeren.core.v2.OrderConfirmationData;

public class CardConfirmationDirections {
  public static ToConfirmationAction toConfirmation(OrderConfirmationData orderData) {
    return new ToConfirmationAction(orderData);
  }

  /**
   * Carries the paid order to the order confirmation screen (OrderConfirmationArgs reads it).
   */
  public static class ToConfirmationAction implements NavDirections {
    private final OrderConfirmationData orderData;

    private ToConfirmationAction(OrderConfirmationData orderData) {
      // A null order fails here at construction, so getArguments can never put a null under the
      // key the next screen reads.
      if (orderData == null) {
        throw new IllegalArgumentException("Argument \"orderData\" is marked as non-null but was passed a null value.");
      }
      this.orderData = orderData;
    }

    public OrderConfirmationData getOrderData() {
      return orderData;
    }

    @Override
    public int getActionId() {
      return R.id.action_cardPaymentFragment_to_orderConfirmationFragment;
    }

    @Override
    public Bundle getArguments() {
      // Each call builds a new Bundle, so the arguments of one navigation are not shared with
      // another.
      Bundle bundle = new Bundle();
      bundle.putParcelable("orderData", orderData);
      return bundle;
    }
  }
}
