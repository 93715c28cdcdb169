/*
 * Hands a BuyKreditsFragment its view-model factory by assigning the fragment's assistedFactory
 * field directly.
 */
package com.velmeren.v2.buy;

public final class BuyKreditsFragmentInjector {

  public static void injectPresenterFactory(
      BuyKreditsFragment fragment, BuyKreditsViewModel.AssistedFactory assistedFactory) {
    fragment.assistedFactory = assistedFactory;
  }
}
