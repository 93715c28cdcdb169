/*
 * Supplies the AttractionViewModel type by building the concrete AttractionDetailViewModel behind
 * it from seven dependencies. Each dependency is held as a Provider in a field. get() reads every
 * provider and hands the values to newInstance, which calls the constructor, while create builds
 * the factory from the same seven providers. Code that asks this factory for an
 * AttractionViewModel therefore always receives an AttractionDetailViewModel. The seven arguments
 * keep one order across the fields, the constructor, get(), create and newInstance.
 */
package app.attraction.impl;

import app.analytics.AnalyticsTracker;
import app.analytics3.EventTracker;
import app.attraction.AttractionDetailViewModel;
import app.attraction3.AttractionViewModel;
import app.redemption2.GetPotentialBookingUseCase;
import app.schedulers.SchedulersProvider;
import app.selection.ErrorHandler;
import app.velmeren.service.ContentService;
import app.velmeren.service.RedemptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttractionDetailViewModelFactory implements Factory<AttractionViewModel> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<RedemptionRepository> userServiceProvider;

  private final Provider<ContentService> contentServiceProvider;

  private final Provider<EventTracker> analyticsProviderProvider;

  private final Provider<AnalyticsTracker> xtremePushManagerProvider;

  /**
   * Supplies the GetPotentialBookingUseCase, which is always the seventh and last argument, after
   * the two analytics trackers.
   */
  private final Provider<GetPotentialBookingUseCase> getPotentialBookingForAttractionProvider;

  public AttractionDetailViewModelFactory(Provider<SchedulersProvider> schedulersProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<RedemptionRepository> userServiceProvider, Provider<ContentService> contentServiceProvider, Provider<EventTracker> analyticsProviderProvider, Provider<AnalyticsTracker> xtremePushManagerProvider, Provider<GetPotentialBookingUseCase> getPotentialBookingForAttractionProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userServiceProvider = userServiceProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.xtremePushManagerProvider = xtremePushManagerProvider;
    this.getPotentialBookingForAttractionProvider = getPotentialBookingForAttractionProvider;
  }

  @Override
  public AttractionViewModel get() {
    // Each call builds a fresh view model, reading all seven providers left to right. A provider
    // bound to a shared instance gives that same object to every view model built here.
    return newInstance(schedulersProviderProvider.get(), errorHandlerProvider.get(), userServiceProvider.get(), contentServiceProvider.get(), analyticsProviderProvider.get(), xtremePushManagerProvider.get(), getPotentialBookingForAttractionProvider.get());
  }

  public static AttractionDetailViewModelFactory create(Provider<SchedulersProvider> schedulersProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<RedemptionRepository> userServiceProvider, Provider<ContentService> contentServiceProvider, Provider<EventTracker> analyticsProviderProvider, Provider<AnalyticsTracker> xtremePushManagerProvider, Provider<GetPotentialBookingUseCase> getPotentialBookingForAttractionProvider) {
    return new AttractionDetailViewModelFactory(schedulersProviderProvider, errorHandlerProvider, userServiceProvider, contentServiceProvider, analyticsProviderProvider, xtremePushManagerProvider, getPotentialBookingForAttractionProvider);
  }

  /**
   * Declared to return the AttractionViewModel type, so callers see only that type even though the
   * object is an AttractionDetailViewModel.
   */
  public static AttractionViewModel newInstance(SchedulersProvider schedulersProvider, ErrorHandler errorHandler, RedemptionRepository userService, ContentService contentService, EventTracker analyticsProvider, AnalyticsTracker xtremePushManager, GetPotentialBookingUseCase getPotentialBookingForAttraction) {
    return new AttractionDetailViewModel(schedulersProvider, errorHandler, userService, contentService, analyticsProvider, xtremePushManager, getPotentialBookingForAttraction);
  }
}
