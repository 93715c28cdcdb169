/*
 * Creates BuyKreditsViewModel instances that combine per-screen values from the caller with five
 * injected services. Each create call asks every Provider for its object at that moment; no
 * instances are held from construction.
 */
package com.velmeren.v2.buy;

import app.velmeren.service.ContentService;
import app.velmeren.service.RedemptionRepository;

import app.redemption2.UpdateUserWalletPeopleUseCase;

import app.selection.ErrorHandler;

import javax.inject.Provider;

import app.store.UserVelmerenCardStore;

public final class BuyKreditsPresenterFactoryImpl implements BuyKreditsViewModel.AssistedFactory {
  private final Provider<RedemptionRepository> redemptionRepositoryProvider;

  private final Provider<ContentService> billingUseCaseProvider;

  private final Provider<UserVelmerenCardStore> analyticsProvider;

  private final Provider<UpdateUserWalletPeopleUseCase> presenterHelperProvider;

  private final Provider<ErrorHandler> settingsProvider;

  /**
   * The constructor only stores the providers; none of them is resolved until create runs.
   */
  public BuyKreditsPresenterFactoryImpl(
      Provider<RedemptionRepository> redemptionRepositoryProvider,
      Provider<ContentService> billingUseCaseProvider,
      Provider<UserVelmerenCardStore> analyticsProvider,
      Provider<UpdateUserWalletPeopleUseCase> presenterHelperProvider,
      Provider<ErrorHandler> settingsProvider) {
    this.redemptionRepositoryProvider = redemptionRepositoryProvider;
    this.billingUseCaseProvider = billingUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.presenterHelperProvider = presenterHelperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BuyKreditsViewModel create(BuyKreditsFragment.ScreenState initialState,
      int initialKreditsStorage) {
    // Arguments follow the BuyKreditsViewModel constructor order: the screen state and storage
    // count come first, then the RedemptionRepository, ContentService, UserVelmerenCardStore,
    // UpdateUserWalletPeopleUseCase and ErrorHandler instances.
    return new BuyKreditsViewModel(
        initialState,
        initialKreditsStorage,
        redemptionRepositoryProvider.get(),
        billingUseCaseProvider.get(),
        analyticsProvider.get(),
        presenterHelperProvider.get(),
        settingsProvider.get());
  }
}
