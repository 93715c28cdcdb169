/*
 * Builds a LaunchViewModel for Dagger from an ErrorHandler, where get fetches a handler from the
 * stored provider on each call and newInstance can be used directly with a handler already in
 * hand.
 */
package app.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.selection.ErrorHandler;

public final class PresenterFactory implements Factory<LaunchViewModel> {
  private final Provider<ErrorHandler> presenterProvider;

  public PresenterFactory(Provider<ErrorHandler> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static PresenterFactory create(Provider<ErrorHandler> presenterProvider) {
    return new PresenterFactory(presenterProvider);
  }

  public static LaunchViewModel newInstance(ErrorHandler presenter) {
    return new LaunchViewModel(presenter);
  }

  @Override
  public LaunchViewModel get() {
    return newInstance(presenterProvider.get());
  }
}
