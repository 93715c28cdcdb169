/*
 * Builds the app.auth3 LoginPresenter from Rx schedulers, an ErrorHandler, an AuthService, an
 * EventTracker and an AnalyticsTracker. The constructor only stores the providers. get resolves
 * all five in the order the LoginPresenter constructor takes them, and newInstance constructs a
 * new presenter on each call. Its inputs and their order are the same as
 * RegisterPresenterFactory's.
 */
package app.signin.impl;

import app.analytics.AnalyticsTracker;
import app.analytics3.EventTracker;
import app.auth3.LoginPresenter;
import app.schedulers.SchedulersProvider;
import app.selection.ErrorHandler;
import app.velmeren.service.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies the AuthService. Here it is the third constructor argument, after the ErrorHandler,
   * unlike in the presenter factories of the redemption package.
   */
  private final Provider<AuthService> authServiceProvider;

  private final Provider<EventTracker> analyticsProviderProvider;

  private final Provider<AnalyticsTracker> xtremePushManagerProvider;

  public LoginPresenterFactory(Provider<SchedulersProvider> schedulersProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<AuthService> authServiceProvider, Provider<EventTracker> analyticsProviderProvider, Provider<AnalyticsTracker> xtremePushManagerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.xtremePushManagerProvider = xtremePushManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Providers are asked in the written order. If one throws, the ones after it are not asked and
    // no presenter is built.
    return newInstance(schedulersProviderProvider.get(), errorHandlerProvider.get(), authServiceProvider.get(), analyticsProviderProvider.get(), xtremePushManagerProvider.get());
  }

  public static LoginPresenterFactory create(Provider<SchedulersProvider> schedulersProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<AuthService> authServiceProvider, Provider<EventTracker> analyticsProviderProvider, Provider<AnalyticsTracker> xtremePushManagerProvider) {
    return new LoginPresenterFactory(schedulersProviderProvider, errorHandlerProvider, authServiceProvider, analyticsProviderProvider, xtremePushManagerProvider);
  }

  public static LoginPresenter newInstance(SchedulersProvider schedulersProvider, ErrorHandler errorHandler, AuthService authService, EventTracker analyticsProvider, AnalyticsTracker xtremePushManager) {
    return new LoginPresenter(schedulersProvider, errorHandler, authService, analyticsProvider, xtremePushManager);
  }
}
