/*
 * Hands the order-confirmation fragment its assisted factory by writing the fragment's
 * assistedFactory field directly.
 */
package app.buy;

import com.velmeren.v2.buy.OrderConfirmationFragment;

public final class OrderConfirmationInjector {
   public static void injectFactory(OrderConfirmationFragment fragment, OrderConfirmationViewModel.OrderConfirmationFactory factory) {
      fragment.assistedFactory = factory;
   }
}
