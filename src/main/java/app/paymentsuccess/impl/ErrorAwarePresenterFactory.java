/*
 * Builds ErrorAwarePresenter for Dagger. get asks the held provider for an ErrorHandler at call
 * time and passes it to newInstance, which calls the constructor, so each get returns a new
 * presenter. newInstance can also be called directly with an ErrorHandler, without any provider.
 */
package app.paymentsuccess.impl;

import app.selection.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorAwarePresenterFactory implements Factory<ErrorAwarePresenter> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ErrorAwarePresenterFactory(Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ErrorAwarePresenter get() {
    return newInstance(errorHandlerProvider.get());
  }

  public static ErrorAwarePresenterFactory create(Provider<ErrorHandler> errorHandlerProvider) {
    return new ErrorAwarePresenterFactory(errorHandlerProvider);
  }

  public static ErrorAwarePresenter newInstance(ErrorHandler errorHandler) {
    return new ErrorAwarePresenter(errorHandler);
  }
}
