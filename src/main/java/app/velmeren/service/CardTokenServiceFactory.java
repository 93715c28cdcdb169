/*
 * Supplies CardTokenService instances to the Dagger graph: get() asks the stored provider for a
 * PaymentTokenizer at call time and hands it to newInstance, which builds a new service on every
 * call.
 */
package app.velmeren.service;

import app.payment2.PaymentTokenizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardTokenServiceFactory implements Factory<CardTokenService> {
  private final Provider<PaymentTokenizer> stripeApiProvider;

  public CardTokenServiceFactory(Provider<PaymentTokenizer> stripeApiProvider) {
    this.stripeApiProvider = stripeApiProvider;
  }

  @Override
  public CardTokenService get() {
    // The tokenizer is fetched on each call rather than held, so its scoping is left to the
    // provider.
    return newInstance(stripeApiProvider.get());
  }

  public static CardTokenServiceFactory create(Provider<PaymentTokenizer> stripeApiProvider) {
    return new CardTokenServiceFactory(stripeApiProvider);
  }

  public static CardTokenService newInstance(PaymentTokenizer stripeApi) {
    return new CardTokenService(stripeApi);
  }
}
