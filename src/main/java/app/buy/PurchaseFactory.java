/*
 * Dagger factory that builds a new AddKreditsViewModel from a RedemptionRepository and an
 * ErrorHandler, both taken from providers on each get call.
 */
package app.buy;

import javax.inject.Provider;

import app.velmeren.service.RedemptionRepository;
import app.selection.ErrorHandler;

import dagger.internal.Factory;

public final class PurchaseFactory implements Factory<AddKreditsViewModel> {
   private final Provider<RedemptionRepository> userProvider;
   private final Provider<ErrorHandler> priceProvider;

   public PurchaseFactory(Provider<RedemptionRepository> userProvider, Provider<ErrorHandler> priceProvider) {
      this.userProvider = userProvider;
      this.priceProvider = priceProvider;
   }

   public static PurchaseFactory create(Provider<RedemptionRepository> userProvider, Provider<ErrorHandler> priceProvider) {
      return new PurchaseFactory(userProvider, priceProvider);
   }

   /**
    * Builds the view model directly from ready instances without touching the providers; get
    * delegates here.
    */
   public static AddKreditsViewModel newInstance(RedemptionRepository redemptionRepository, ErrorHandler errorHandler) {
      return new AddKreditsViewModel(redemptionRepository, errorHandler);
   }

   @Override
   public AddKreditsViewModel get() {
      // Resolves both providers at call time, so each get returns a new view model.
      return newInstance(this.userProvider.get(), this.priceProvider.get());
   }
}
