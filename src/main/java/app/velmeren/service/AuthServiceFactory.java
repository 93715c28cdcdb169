/*
 * Builds AuthService from the auth API, the two preference stores AuthStore and UserStore, and an
 * EventTracker. get resolves the four providers in constructor order, and newInstance builds a new
 * AuthService on each call. The UserStore input itself depends on an AuthStore. Resolving both
 * here may therefore reach AuthStore by two separate paths, depending on how the providers are
 * scoped.
 */
package app.velmeren.service;

import app.analytics3.EventTracker;
import app.prefs.AuthStore;
import app.prefs.UserStore;

import com.velmeren.api.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthServiceFactory implements Factory<AuthService> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<EventTracker> analyticsProvider;

  public AuthServiceFactory(Provider<AuthApi> authApiProvider, Provider<AuthStore> authStoreProvider, Provider<UserStore> userStoreProvider, Provider<EventTracker> analyticsProvider) {
    this.authApiProvider = authApiProvider;
    this.authStoreProvider = authStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AuthService get() {
    // AuthStore is resolved before UserStore. An exception from any provider stops the build
    // before newInstance runs.
    return newInstance(authApiProvider.get(), authStoreProvider.get(), userStoreProvider.get(), analyticsProvider.get());
  }

  public static AuthServiceFactory create(Provider<AuthApi> authApiProvider, Provider<AuthStore> authStoreProvider, Provider<UserStore> userStoreProvider, Provider<EventTracker> analyticsProvider) {
    return new AuthServiceFactory(authApiProvider, authStoreProvider, userStoreProvider, analyticsProvider);
  }

  public static AuthService newInstance(AuthApi authApi, AuthStore authStore, UserStore userStore, EventTracker analytics) {
    return new AuthService(authApi, authStore, userStore, analytics);
  }
}
