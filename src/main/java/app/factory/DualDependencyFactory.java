/*
 * Builds a LaunchActionViewModel for Dagger from a RedemptionRepository and an ErrorHandler,
 * either by pulling both from stored providers in get or from ready values through the static
 * newInstance, with create only wrapping the providers.
 */
package app.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.selection.ErrorHandler;

import app.velmeren.service.RedemptionRepository;

public final class DualDependencyFactory implements Factory<LaunchActionViewModel> {
  private final Provider<RedemptionRepository> firstProvider;

  private final Provider<ErrorHandler> secondProvider;

  public DualDependencyFactory(
      Provider<RedemptionRepository> firstProvider, Provider<ErrorHandler> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DualDependencyFactory create(
      Provider<RedemptionRepository> firstProvider, Provider<ErrorHandler> secondProvider) {
    return new DualDependencyFactory(firstProvider, secondProvider);
  }

  public static LaunchActionViewModel newInstance(
      RedemptionRepository client, ErrorHandler presenter) {
    return new LaunchActionViewModel(client, presenter);
  }

  @Override
  public LaunchActionViewModel get() {
    // Both providers are queried on every call, repository first, so whether view models share
    // instances depends on how those providers are scoped.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
