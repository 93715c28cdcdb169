package app.buy;

import hg.a_2;

import app.velmeren.service.RedemptionRepository;

import ye.b_2;

/**
 * Supplies BuyRouterViewModel. The repository is taken from the provider on every get(), not kept
 * by the factory.
 */
public final class SessionFactory implements b_2<BuyRouterViewModel> {
   private final a_2<RedemptionRepository> sessionProvider;

   public SessionFactory(a_2<RedemptionRepository> sessionProvider) {
      this.sessionProvider = sessionProvider;
   }

   public static SessionFactory create(a_2<RedemptionRepository> sessionProvider) {
      return new SessionFactory(sessionProvider);
   }

   public static BuyRouterViewModel newInstance(RedemptionRepository redemptionRepository) {
      return new BuyRouterViewModel(redemptionRepository);
   }

   @Override
   public BuyRouterViewModel get() {
      return newInstance(this.sessionProvider.get());
   }
}
