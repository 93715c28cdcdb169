/*
 * Implements the assisted factory for VisitAttractionViewModel by combining four injected services
 * with RedemptionArguments supplied by the caller. Each create call takes a value from every
 * provider and builds a new view model. Whether the services are shared between view models
 * depends on each provider's scope.
 */
package app.navigation;

import com.velmeren.core.redemption.wrappers.RedemptionArguments;

import javax.inject.Provider;

import app.velmeren.service.ContentService;
import app.velmeren.service.RedemptionRepository;

import app.selection.ErrorHandler;

import app.store.UserVelmerenCardStore;

public final class VisitAttractionPresenterFactory
    implements VisitAttractionViewModel.AssistedFactory {
  private final Provider<RedemptionRepository> client;

  private final Provider<ContentService> callbackManagerProvider;

  private final Provider<UserVelmerenCardStore> userRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public VisitAttractionPresenterFactory(
      Provider<RedemptionRepository> client,
      Provider<ContentService> callbackManagerProvider,
      Provider<UserVelmerenCardStore> userRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.client = client;
    this.callbackManagerProvider = callbackManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public VisitAttractionViewModel create(
      RedemptionArguments args) {
    // Arguments must follow the constructor's parameter order: repository, content service, card
    // store, error handler, then the caller's args.
    return new VisitAttractionViewModel(
        client.get(),
        callbackManagerProvider.get(),
        userRepositoryProvider.get(),
        errorHandlerProvider.get(),
        args);
  }
}
