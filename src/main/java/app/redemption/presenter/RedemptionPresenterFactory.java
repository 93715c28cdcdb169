/*
 * Builds RedemptionPresenter from Rx schedulers, a RedemptionRepository, an AuthService, a
 * ContentService and an ErrorHandler. The factory only stores the five providers. Each get asks
 * every provider for a value, in constructor order, and hands the values to newInstance, which
 * constructs a new presenter on each call. Unlike ActivationPresenterFactory it takes no tracker,
 * but it does take the two services.
 */
package app.redemption.presenter;

import app.schedulers.SchedulersProvider;
import app.selection.ErrorHandler;
import app.velmeren.service.AuthService;
import app.velmeren.service.ContentService;
import app.velmeren.service.RedemptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionPresenterFactory implements Factory<RedemptionPresenter> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  /**
   * Supplies the RedemptionRepository, the second constructor argument, which newInstance names
   * userService.
   */
  private final Provider<RedemptionRepository> userServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ContentService> contentServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public RedemptionPresenterFactory(Provider<SchedulersProvider> schedulersProviderProvider, Provider<RedemptionRepository> userServiceProvider, Provider<AuthService> authServiceProvider, Provider<ContentService> contentServiceProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.userServiceProvider = userServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RedemptionPresenter get() {
    // The ErrorHandler is resolved last and passed last, matching the constructor. Any exception
    // from a provider's get propagates, and then no presenter is built.
    return newInstance(schedulersProviderProvider.get(), userServiceProvider.get(), authServiceProvider.get(), contentServiceProvider.get(), errorHandlerProvider.get());
  }

  public static RedemptionPresenterFactory create(Provider<SchedulersProvider> schedulersProviderProvider, Provider<RedemptionRepository> userServiceProvider, Provider<AuthService> authServiceProvider, Provider<ContentService> contentServiceProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new RedemptionPresenterFactory(schedulersProviderProvider, userServiceProvider, authServiceProvider, contentServiceProvider, errorHandlerProvider);
  }

  public static RedemptionPresenter newInstance(SchedulersProvider schedulersProvider, RedemptionRepository userService, AuthService authService, ContentService contentService, ErrorHandler errorHandler) {
    return new RedemptionPresenter(schedulersProvider, userService, authService, contentService, errorHandler);
  }
}
