/*
 * Hands the buy-router fragment its view model factory by writing the fragment's viewModelFactory
 * field directly.
 */
package app.buy;

import com.velmeren.v2.buy.BuyRouterFragment;

import app.di.ViewModelFactory;

public final class BuyRouterInjector {
   public static void injectFactory(BuyRouterFragment fragment, ViewModelFactory<BuyRouterViewModel> factory) {
      fragment.viewModelFactory = factory;
   }
}
