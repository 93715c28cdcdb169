package app.buy;

import hg.a_2;

import app.velmeren.service.RedemptionRepository;
import app.selection.ErrorHandler;

import ye.b_2;

/**
 * Supplies AddKreditsViewModel. Both dependencies are fetched from their providers on every get().
 */
public final class PurchaseFactory implements b_2<AddKreditsViewModel> {
   private final a_2<RedemptionRepository> userProvider;
   private final a_2<ErrorHandler> priceProvider;

   public PurchaseFactory(a_2<RedemptionRepository> userProvider, a_2<ErrorHandler> priceProvider) {
      this.userProvider = userProvider;
      this.priceProvider = priceProvider;
   }

   public static PurchaseFactory create(a_2<RedemptionRepository> userProvider, a_2<ErrorHandler> priceProvider) {
      return new PurchaseFactory(userProvider, priceProvider);
   }

   /**
    * Argument order mirrors the AddKreditsViewModel constructor: repository first, then error
    * handler.
    */
   public static AddKreditsViewModel newInstance(RedemptionRepository redemptionRepository, ErrorHandler errorHandler) {
      return new AddKreditsViewModel(redemptionRepository, errorHandler);
   }

   @Override
   public AddKreditsViewModel get() {
      return newInstance(this.userProvider.get(), this.priceProvider.get());
   }
}
