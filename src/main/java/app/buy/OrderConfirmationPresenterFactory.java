/*
 * Builds OrderConfirmationViewModel instances for the assisted factory interface. Each one pairs
 * caller-supplied order data with a repository and a card store drawn from providers.
 */
package app.buy;

import com.velmeren.core.v2.OrderConfirmationData;

import javax.inject.Provider;

import app.velmeren.service.RedemptionRepository;
import app.store.UserVelmerenCardStore;

public final class OrderConfirmationPresenterFactory implements OrderConfirmationViewModel.OrderConfirmationFactory {
   private final Provider<RedemptionRepository> userProvider;
   private final Provider<UserVelmerenCardStore> paymentProvider;

   public OrderConfirmationPresenterFactory(Provider<RedemptionRepository> userProvider, Provider<UserVelmerenCardStore> paymentProvider) {
      this.userProvider = userProvider;
      this.paymentProvider = paymentProvider;
   }

   @Override
   public OrderConfirmationViewModel create(OrderConfirmationData orderData) {
      // Both providers are queried on every create call. The constructor takes its arguments in
      // this order: repository, order data, card store.
      return new OrderConfirmationViewModel(this.userProvider.get(), orderData, this.paymentProvider.get());
   }
}
