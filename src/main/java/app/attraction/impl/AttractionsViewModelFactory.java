/*
 * Builds the concrete AttractionsViewModel and hands it out as a CategoryViewModel, using three
 * dependencies held as Providers. get() reads the schedulers, error-handler and content-service
 * providers in that order and passes the values to newInstance, which calls the constructor.
 * create wraps the three providers in a new factory.
 */
package app.attraction.impl;

import app.attraction.AttractionsViewModel;
import app.attraction3.CategoryViewModel;
import app.schedulers.SchedulersProvider;
import app.selection.ErrorHandler;
import app.velmeren.service.ContentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttractionsViewModelFactory implements Factory<CategoryViewModel> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ContentService> contentServiceProvider;

  public AttractionsViewModelFactory(Provider<SchedulersProvider> schedulersProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ContentService> contentServiceProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.contentServiceProvider = contentServiceProvider;
  }

  @Override
  public CategoryViewModel get() {
    // A new view model is constructed on every call. Only the dependencies can be shared,
    // depending on how their providers are bound.
    return newInstance(schedulersProviderProvider.get(), errorHandlerProvider.get(), contentServiceProvider.get());
  }

  public static AttractionsViewModelFactory create(Provider<SchedulersProvider> schedulersProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ContentService> contentServiceProvider) {
    return new AttractionsViewModelFactory(schedulersProviderProvider, errorHandlerProvider, contentServiceProvider);
  }

  public static CategoryViewModel newInstance(SchedulersProvider schedulersProvider, ErrorHandler errorHandler, ContentService contentService) {
    return new AttractionsViewModel(schedulersProvider, errorHandler, contentService);
  }
}
