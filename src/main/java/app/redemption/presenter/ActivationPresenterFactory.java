/*
 * Builds ActivationPresenter from five dependencies: Rx schedulers, a RedemptionRepository, an
 * ErrorHandler, an EventTracker and an AnalyticsTracker. create stores the five providers. get
 * resolves them in constructor order and passes the values to newInstance, which builds a new
 * presenter on every call. The providers stay unresolved until get runs, so creating the factory
 * asks none of them for a value.
 */
package app.redemption.presenter;

import app.analytics.AnalyticsTracker;
import app.analytics3.EventTracker;
import app.schedulers.SchedulersProvider;
import app.selection.ErrorHandler;
import app.velmeren.service.RedemptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationPresenterFactory implements Factory<ActivationPresenter> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  /**
   * Supplies a RedemptionRepository, which becomes the presenter's second argument and is named
   * userService in newInstance.
   */
  private final Provider<RedemptionRepository> userServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventTracker> analyticsProvider;

  private final Provider<AnalyticsTracker> xtremePushManagerProvider;

  public ActivationPresenterFactory(Provider<SchedulersProvider> schedulersProviderProvider, Provider<RedemptionRepository> userServiceProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<EventTracker> analyticsProvider, Provider<AnalyticsTracker> xtremePushManagerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.userServiceProvider = userServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.xtremePushManagerProvider = xtremePushManagerProvider;
  }

  @Override
  public ActivationPresenter get() {
    // Each provider is asked once per call, in the order written. The values go positionally to
    // newInstance, whose parameter order mirrors the ActivationPresenter constructor.
    return newInstance(schedulersProviderProvider.get(), userServiceProvider.get(), errorHandlerProvider.get(), analyticsProvider.get(), xtremePushManagerProvider.get());
  }

  public static ActivationPresenterFactory create(Provider<SchedulersProvider> schedulersProviderProvider, Provider<RedemptionRepository> userServiceProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<EventTracker> analyticsProvider, Provider<AnalyticsTracker> xtremePushManagerProvider) {
    return new ActivationPresenterFactory(schedulersProviderProvider, userServiceProvider, errorHandlerProvider, analyticsProvider, xtremePushManagerProvider);
  }

  public static ActivationPresenter newInstance(SchedulersProvider schedulersProvider, RedemptionRepository userService, ErrorHandler errorHandler, EventTracker analytics, AnalyticsTracker xtremePushManager) {
    return new ActivationPresenter(schedulersProvider, userService, errorHandler, analytics, xtremePushManager);
  }
}
