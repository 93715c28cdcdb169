/*
 * Supplies the error handler. It passes the locale repository from its provider to
 * ServiceModule.provideErrorHandler, which returns that same repository under the ErrorHandler
 * type. Each get() asks the provider again, so whether every handler is one shared repository
 * depends on how that provider is scoped.
 */
package app.modules;

import app.core.LocaleRepository;
import app.selection.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorHandlerFactory implements Factory<ErrorHandler> {
  private final ServiceModule module;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  public ErrorHandlerFactory(ServiceModule module, Provider<LocaleRepository> localeRepositoryProvider) {
    this.module = module;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public ErrorHandler get() {
    return provideErrorHandler(module, localeRepositoryProvider.get());
  }

  public static ErrorHandlerFactory create(ServiceModule module, Provider<LocaleRepository> localeRepositoryProvider) {
    return new ErrorHandlerFactory(module, localeRepositoryProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideErrorHandler(LocaleRepository)}.
   */
  public static ErrorHandler provideErrorHandler(ServiceModule instance, LocaleRepository localeRepository) {
    // checkNotNullFromProvides throws if the module returns null, so get() never hands out a null
    // handler.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(localeRepository));
  }
}
