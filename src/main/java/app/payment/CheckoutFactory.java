/*
 * Dagger factory for CardPaymentViewModel, which needs eight collaborators: card token and content
 * services, a redemption repository, a wallet update use case, schedulers, an error handler and
 * two trackers. create and the constructor only store the providers. Each get resolves all eight
 * and passes them in constructor order to newInstance, which builds a fresh view model.
 */
package app.payment;

import app.velmeren.service.CardTokenService;
import app.velmeren.service.ContentService;
import app.velmeren.service.RedemptionRepository;
import app.redemption2.UpdateUserWalletPeopleUseCase;
import app.selection.ErrorHandler;
import app.analytics.AnalyticsTracker;
import app.analytics3.EventTracker;

import app.schedulers.SchedulersProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckoutFactory implements Factory<CardPaymentViewModel> {
   /**
    * The provider field names do not describe what they supply, so go by each type argument. For
    * example, cartProvider yields CardTokenService and currencyProvider yields AnalyticsTracker.
    */
   private final Provider<CardTokenService> cartProvider;
   private final Provider<UpdateUserWalletPeopleUseCase> addressProvider;
   private final Provider<RedemptionRepository> walletProvider;
   private final Provider<SchedulersProvider> paymentProvider;
   private final Provider<ErrorHandler> priceProvider;
   private final Provider<ContentService> profileProvider;
   private final Provider<EventTracker> settingsProvider;
   private final Provider<AnalyticsTracker> currencyProvider;

   public CheckoutFactory(Provider<CardTokenService> cartProvider, Provider<UpdateUserWalletPeopleUseCase> addressProvider, Provider<RedemptionRepository> walletProvider, Provider<SchedulersProvider> paymentProvider, Provider<ErrorHandler> priceProvider, Provider<ContentService> profileProvider, Provider<EventTracker> settingsProvider, Provider<AnalyticsTracker> currencyProvider) {
      this.cartProvider = cartProvider;
      this.addressProvider = addressProvider;
      this.walletProvider = walletProvider;
      this.paymentProvider = paymentProvider;
      this.priceProvider = priceProvider;
      this.profileProvider = profileProvider;
      this.settingsProvider = settingsProvider;
      this.currencyProvider = currencyProvider;
   }

   /**
    * Static entry point that only wraps the constructor.
    */
   public static CheckoutFactory create(Provider<CardTokenService> cartProvider, Provider<UpdateUserWalletPeopleUseCase> addressProvider, Provider<RedemptionRepository> walletProvider, Provider<SchedulersProvider> paymentProvider, Provider<ErrorHandler> priceProvider, Provider<ContentService> profileProvider, Provider<EventTracker> settingsProvider, Provider<AnalyticsTracker> currencyProvider) {
      return new CheckoutFactory(cartProvider, addressProvider, walletProvider, paymentProvider, priceProvider, profileProvider, settingsProvider, currencyProvider);
   }

   /**
    * Parameter order must match the CardPaymentViewModel constructor exactly, and get relies on
    * the same order when it passes the resolved values.
    */
   public static CardPaymentViewModel newInstance(CardTokenService cardTokenService, UpdateUserWalletPeopleUseCase updateUserWalletPeopleUseCase, RedemptionRepository redemptionRepository, SchedulersProvider schedulersProvider, ErrorHandler errorHandler, ContentService contentService, EventTracker eventTracker, AnalyticsTracker analyticsTracker) {
      return new CardPaymentViewModel(cardTokenService, updateUserWalletPeopleUseCase, redemptionRepository, schedulersProvider, errorHandler, contentService, eventTracker, analyticsTracker);
   }

   @Override
   public CardPaymentViewModel get() {
      // Every provider is queried on each call, and this factory keeps nothing between calls;
      // whether instances are shared depends on the providers.
      return newInstance(this.cartProvider.get(), this.addressProvider.get(), this.walletProvider.get(), this.paymentProvider.get(), this.priceProvider.get(), this.profileProvider.get(), this.settingsProvider.get(), this.currencyProvider.get());
   }
}
