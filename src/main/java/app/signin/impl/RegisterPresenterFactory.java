/*
 * Builds the app.auth3 RegisterPresenter from Rx schedulers, an ErrorHandler, an AuthService, an
 * EventTracker and an AnalyticsTracker. The five providers are stored unresolved. get reads each
 * one once, in constructor order, and newInstance calls the RegisterPresenter constructor, giving
 * a new presenter on each call. It takes the same inputs in the same order as
 * LoginPresenterFactory, so both presenters can be built from one set of bindings.
 */
package app.signin.impl;

import app.analytics.AnalyticsTracker;
import app.analytics3.EventTracker;
import app.auth3.RegisterPresenter;
import app.schedulers.SchedulersProvider;
import app.selection.ErrorHandler;
import app.velmeren.service.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Supplies the EventTracker, which is passed fourth; the AnalyticsTracker from
   * xtremePushManagerProvider comes after it.
   */
  private final Provider<EventTracker> analyticsProviderProvider;

  private final Provider<AnalyticsTracker> xtremePushManagerProvider;

  public RegisterPresenterFactory(Provider<SchedulersProvider> schedulersProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<AuthService> authServiceProvider, Provider<EventTracker> analyticsProviderProvider, Provider<AnalyticsTracker> xtremePushManagerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.xtremePushManagerProvider = xtremePushManagerProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance(schedulersProviderProvider.get(), errorHandlerProvider.get(), authServiceProvider.get(), analyticsProviderProvider.get(), xtremePushManagerProvider.get());
  }

  public static RegisterPresenterFactory create(Provider<SchedulersProvider> schedulersProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<AuthService> authServiceProvider, Provider<EventTracker> analyticsProviderProvider, Provider<AnalyticsTracker> xtremePushManagerProvider) {
    return new RegisterPresenterFactory(schedulersProviderProvider, errorHandlerProvider, authServiceProvider, analyticsProviderProvider, xtremePushManagerProvider);
  }

  /**
   * Constructs the presenter directly, without providers. Its parameter order mirrors the
   * constructor, and get relies on that order.
   */
  public static RegisterPresenter newInstance(SchedulersProvider schedulersProvider, ErrorHandler errorHandler, AuthService authService, EventTracker analyticsProvider, AnalyticsTracker xtremePushManager) {
    return new RegisterPresenter(schedulersProvider, errorHandler, authService, analyticsProvider, xtremePushManager);
  }
}
