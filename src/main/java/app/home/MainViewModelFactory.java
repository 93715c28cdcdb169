/*
 * Supplies the location selection view model to the dependency graph. It builds a new
 * MainViewModel from an error handler, a categories store and a cities store. get() takes one
 * value from each provider on every call and passes them to newInstance, so each get() returns a
 * fresh view model. Whether the three dependencies are shared depends on how their providers are
 * scoped.
 */
package app.home;

import app.selection.ErrorHandler;
import app.selection.LocationSelectionViewModel;
import app.store.CategoriesStore;
import app.store.CitiesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<LocationSelectionViewModel> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CategoriesStore> categoriesStoreProvider;

  private final Provider<CitiesStore> citiesStoreProvider;

  public MainViewModelFactory(Provider<ErrorHandler> errorHandlerProvider, Provider<CategoriesStore> categoriesStoreProvider, Provider<CitiesStore> citiesStoreProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.categoriesStoreProvider = categoriesStoreProvider;
    this.citiesStoreProvider = citiesStoreProvider;
  }

  @Override
  public LocationSelectionViewModel get() {
    return newInstance(errorHandlerProvider.get(), categoriesStoreProvider.get(), citiesStoreProvider.get());
  }

  public static MainViewModelFactory create(Provider<ErrorHandler> errorHandlerProvider, Provider<CategoriesStore> categoriesStoreProvider, Provider<CitiesStore> citiesStoreProvider) {
    return new MainViewModelFactory(errorHandlerProvider, categoriesStoreProvider, citiesStoreProvider);
  }

  /**
   * Returns the MainViewModel under its LocationSelectionViewModel type, so get() and direct
   * callers build it the same way.
   */
  public static LocationSelectionViewModel newInstance(ErrorHandler errorHandler, CategoriesStore categoriesStore, CitiesStore citiesStore) {
    return new MainViewModel(errorHandler, categoriesStore, citiesStore);
  }
}
