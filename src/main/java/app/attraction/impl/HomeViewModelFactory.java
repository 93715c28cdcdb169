/*
 * Builds the concrete HomeViewModel behind the SelectionViewModel type from four dependencies held
 * as Providers: the schedulers, the RedemptionRepository, the AuthService and the error handler.
 * get() reads the four providers and passes their values to newInstance, which calls the
 * constructor. create makes a factory from the same providers.
 */
package app.attraction.impl;

import app.attraction.HomeViewModel;
import app.attraction3.SelectionViewModel;
import app.schedulers.SchedulersProvider;
import app.selection.ErrorHandler;
import app.velmeren.service.AuthService;
import app.velmeren.service.RedemptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<SelectionViewModel> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  /**
   * Supplies the RedemptionRepository as the second argument, before the AuthService. The error
   * handler comes last here, matching the order the HomeViewModel constructor takes.
   */
  private final Provider<RedemptionRepository> userServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public HomeViewModelFactory(Provider<SchedulersProvider> schedulersProviderProvider, Provider<RedemptionRepository> userServiceProvider, Provider<AuthService> authServiceProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.userServiceProvider = userServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SelectionViewModel get() {
    // Each call yields a new view model. The arguments are read from their providers left to
    // right, in the constructor's order.
    return newInstance(schedulersProviderProvider.get(), userServiceProvider.get(), authServiceProvider.get(), errorHandlerProvider.get());
  }

  public static HomeViewModelFactory create(Provider<SchedulersProvider> schedulersProviderProvider, Provider<RedemptionRepository> userServiceProvider, Provider<AuthService> authServiceProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new HomeViewModelFactory(schedulersProviderProvider, userServiceProvider, authServiceProvider, errorHandlerProvider);
  }

  public static SelectionViewModel newInstance(SchedulersProvider schedulersProvider, RedemptionRepository userService, AuthService authService, ErrorHandler errorHandler) {
    return new HomeViewModel(schedulersProvider, userService, authService, errorHandler);
  }
}
