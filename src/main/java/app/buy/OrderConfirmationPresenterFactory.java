package app.buy;

import com.velmeren.core.v2.OrderConfirmationData;

import hg.a_2;

import app.velmeren.service.RedemptionRepository;
import app.store.UserVelmerenCardStore;

/**
 * The caller supplies order data for each screen. The repository and card store are fetched from
 * providers on each create().
 */
public final class OrderConfirmationPresenterFactory implements OrderConfirmationViewModel.OrderConfirmationFactory {
   private final a_2<RedemptionRepository> userProvider;
   private final a_2<UserVelmerenCardStore> paymentProvider;

   public OrderConfirmationPresenterFactory(a_2<RedemptionRepository> userProvider, a_2<UserVelmerenCardStore> paymentProvider) {
      this.userProvider = userProvider;
      this.paymentProvider = paymentProvider;
   }

   @Override
   public OrderConfirmationViewModel create(OrderConfirmationData orderData) {
      // orderData is passed through as given; no null check happens here.
      return new OrderConfirmationViewModel(this.userProvider.get(), orderData, this.paymentProvider.get());
   }
}
