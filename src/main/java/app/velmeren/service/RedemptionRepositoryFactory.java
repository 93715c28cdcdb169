/*
 * Builds RedemptionRepository for the Dagger graph from eight providers. The constructor and
 * create only store them. Each get() then reads every provider once and passes the eight values,
 * in constructor order, to newInstance, which returns a new repository per call.
 */
package app.velmeren.service;

import app.analytics3.EventTracker;
import app.prefs.KochavaStore;
import app.prefs.UserStore;
import app.repository.ItemRepository;
import app.schedulers.SchedulersProvider;

import com.velmeren.api.UserApi;
import com.velmeren.api.v2.booking.BookingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionRepositoryFactory implements Factory<RedemptionRepository> {
  private final Provider<BookingApi> bookingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Feeds the repository's activationsDao parameter, whose type is ItemRepository.
   */
  private final Provider<ItemRepository> activationsDaoProvider;

  private final Provider<KochavaStore> kochavaStoreProvider;

  /**
   * Feeds the analyticsProvider parameter with an EventTracker.
   */
  private final Provider<EventTracker> analyticsProviderProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  /**
   * No provider is read here, so building the factory builds none of the dependencies.
   */
  public RedemptionRepositoryFactory(Provider<BookingApi> bookingApiProvider, Provider<UserApi> userApiProvider, Provider<UserStore> userStoreProvider, Provider<AuthService> authServiceProvider, Provider<ItemRepository> activationsDaoProvider, Provider<KochavaStore> kochavaStoreProvider, Provider<EventTracker> analyticsProviderProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
    this.bookingApiProvider = bookingApiProvider;
    this.userApiProvider = userApiProvider;
    this.userStoreProvider = userStoreProvider;
    this.authServiceProvider = authServiceProvider;
    this.activationsDaoProvider = activationsDaoProvider;
    this.kochavaStoreProvider = kochavaStoreProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public RedemptionRepository get() {
    // The eight parameter types all differ, so swapping two arguments fails to compile rather than
    // wiring in the wrong dependency.
    return newInstance(bookingApiProvider.get(), userApiProvider.get(), userStoreProvider.get(), authServiceProvider.get(), activationsDaoProvider.get(), kochavaStoreProvider.get(), analyticsProviderProvider.get(), schedulersProviderProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static RedemptionRepositoryFactory create(Provider<BookingApi> bookingApiProvider, Provider<UserApi> userApiProvider, Provider<UserStore> userStoreProvider, Provider<AuthService> authServiceProvider, Provider<ItemRepository> activationsDaoProvider, Provider<KochavaStore> kochavaStoreProvider, Provider<EventTracker> analyticsProviderProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
    return new RedemptionRepositoryFactory(bookingApiProvider, userApiProvider, userStoreProvider, authServiceProvider, activationsDaoProvider, kochavaStoreProvider, analyticsProviderProvider, schedulersProviderProvider);
  }

  /**
   * Lets code that already holds the eight dependencies build the repository without providers;
   * get() also builds through here.
   */
  public static RedemptionRepository newInstance(BookingApi bookingApi, UserApi userApi, UserStore userStore, AuthService authService, ItemRepository activationsDao, KochavaStore kochavaStore, EventTracker analyticsProvider, SchedulersProvider schedulersProvider) {
    return new RedemptionRepository(bookingApi, userApi, userStore, authService, activationsDao, kochavaStore, analyticsProvider, schedulersProvider);
  }
}
