/*
 * Builds AuthNavigationViewModel objects from a single error-handler Provider. get() reads the
 * provider and passes the handler to newInstance, which calls the constructor, so each get()
 * yields a new view model. create wraps a provider in a new factory.
 */
package app.auth;

import app.selection.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthNavigationViewModelFactory implements Factory<AuthNavigationViewModel> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  public AuthNavigationViewModelFactory(Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AuthNavigationViewModel get() {
    return newInstance(errorHandlerProvider.get());
  }

  public static AuthNavigationViewModelFactory create(Provider<ErrorHandler> errorHandlerProvider) {
    return new AuthNavigationViewModelFactory(errorHandlerProvider);
  }

  public static AuthNavigationViewModel newInstance(ErrorHandler errorHandler) {
    return new AuthNavigationViewModel(errorHandler);
  }
}
