/*
 * Dagger factory that builds a new BuyRouterViewModel around a RedemptionRepository resolved from
 * its single provider on every get.
 */
package app.buy;

import javax.inject.Provider;

import app.velmeren.service.RedemptionRepository;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<BuyRouterViewModel> {
   private final Provider<RedemptionRepository> sessionProvider;

   public SessionFactory(Provider<RedemptionRepository> sessionProvider) {
      this.sessionProvider = sessionProvider;
   }

   public static SessionFactory create(Provider<RedemptionRepository> sessionProvider) {
      return new SessionFactory(sessionProvider);
   }

   /**
    * Used by get, and callable directly when a repository is already at hand.
    */
   public static BuyRouterViewModel newInstance(RedemptionRepository redemptionRepository) {
      return new BuyRouterViewModel(redemptionRepository);
   }

   @Override
   public BuyRouterViewModel get() {
      return newInstance(this.sessionProvider.get());
   }
}
