/*
 * Hands the add-kredits fragment its view model factory by writing the fragment's
 * kreditsViewModelFactory field directly.
 */
package app.buy;

import com.velmeren.v2.buy.AddKreditsFragment;

import app.di.ViewModelFactory;

public final class AddKreditsInjector {
   public static void injectFactory(AddKreditsFragment fragment, ViewModelFactory<AddKreditsViewModel> factory) {
      fragment.kreditsViewModelFactory = factory;
   }
}
