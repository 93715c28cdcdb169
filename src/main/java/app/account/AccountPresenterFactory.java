/*
 * Builds AccountPresenter objects for injection. The factory holds one Provider per constructor
 * argument, and on each get() it pulls a value from every provider and passes them to newInstance,
 * which calls the constructor. create is the static way to build the factory from providers, and
 * newInstance lets code construct the presenter directly from ready values. The six arguments keep
 * one order through the fields, the constructor, get(), create and newInstance, so adding,
 * removing or reordering a presenter dependency means changing all five together.
 */
package app.account;

import app.analytics.AnalyticsTracker;
import app.analytics3.EventTracker;
import app.schedulers.SchedulersProvider;
import app.selection.ErrorHandler;
import app.velmeren.service.AuthService;
import app.velmeren.service.RedemptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies the RedemptionRepository, which reaches the presenter as its third argument,
   * userService.
   */
  private final Provider<RedemptionRepository> userServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<EventTracker> analyticsProviderProvider;

  private final Provider<AnalyticsTracker> xtremePushManagerProvider;

  public AccountPresenterFactory(Provider<SchedulersProvider> schedulersProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<RedemptionRepository> userServiceProvider, Provider<AuthService> authServiceProvider, Provider<EventTracker> analyticsProviderProvider, Provider<AnalyticsTracker> xtremePushManagerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userServiceProvider = userServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.xtremePushManagerProvider = xtremePushManagerProvider;
  }

  @Override
  public AccountPresenter get() {
    // Every call constructs a new AccountPresenter. The dependencies are read from their providers
    // at that moment, left to right, so whether two presenters share a dependency depends on how
    // each provider is bound.
    return newInstance(schedulersProviderProvider.get(), errorHandlerProvider.get(), userServiceProvider.get(), authServiceProvider.get(), analyticsProviderProvider.get(), xtremePushManagerProvider.get());
  }

  public static AccountPresenterFactory create(Provider<SchedulersProvider> schedulersProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<RedemptionRepository> userServiceProvider, Provider<AuthService> authServiceProvider, Provider<EventTracker> analyticsProviderProvider, Provider<AnalyticsTracker> xtremePushManagerProvider) {
    return new AccountPresenterFactory(schedulersProviderProvider, errorHandlerProvider, userServiceProvider, authServiceProvider, analyticsProviderProvider, xtremePushManagerProvider);
  }

  public static AccountPresenter newInstance(SchedulersProvider schedulersProvider, ErrorHandler errorHandler, RedemptionRepository userService, AuthService authService, EventTracker analyticsProvider, AnalyticsTracker xtremePushManager) {
    return new AccountPresenter(schedulersProvider, errorHandler, userService, authService, analyticsProvider, xtremePushManager);
  }
}
