/*
 * Builds the view model from four dependencies held as Providers: the RedemptionRepository, the
 * ContentService, the schedulers and the error handler, in that order. get() reads every provider
 * and passes the values to newInstance, which calls the VisitsViewModel constructor. create builds
 * the factory from the same four providers. Because newInstance returns the VisitListViewModel
 * type, callers see only that type. The fixed argument order must stay in step across the fields,
 * the constructor, get(), create and newInstance.
 */
package app.attraction.impl;

import app.attraction.VisitsViewModel;
import app.attraction3.VisitListViewModel;
import app.schedulers.SchedulersProvider;
import app.selection.ErrorHandler;
import app.velmeren.service.ContentService;
import app.velmeren.service.RedemptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The history tab's view model: app.attraction.VisitsViewModel, the VisitListViewModel in use.
 */
public final class VisitListViewModelFactory implements Factory<VisitListViewModel> {
  private final Provider<RedemptionRepository> userServiceProvider;

  private final Provider<ContentService> contentServiceProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public VisitListViewModelFactory(Provider<RedemptionRepository> userServiceProvider, Provider<ContentService> contentServiceProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.userServiceProvider = userServiceProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public VisitListViewModel get() {
    // Constructs a new view model on every call. The repository and content service come from
    // their providers at that moment, so whether view models share data depends on how those
    // providers are bound.
    return newInstance(userServiceProvider.get(), contentServiceProvider.get(), schedulersProviderProvider.get(), errorHandlerProvider.get());
  }

  public static VisitListViewModelFactory create(Provider<RedemptionRepository> userServiceProvider, Provider<ContentService> contentServiceProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new VisitListViewModelFactory(userServiceProvider, contentServiceProvider, schedulersProviderProvider, errorHandlerProvider);
  }

  public static VisitListViewModel newInstance(RedemptionRepository userService, ContentService contentService, SchedulersProvider schedulersProvider, ErrorHandler errorHandler) {
    return new VisitsViewModel(userService, contentService, schedulersProvider, errorHandler);
  }
}
