/*
 * Builds AuthInterceptor objects from a Provider of the AuthStore. get() reads the store from the
 * provider and passes it to newInstance, which calls the constructor, so every get() yields a new
 * interceptor. create wraps a provider in a factory.
 */
package app.auth2;

import app.prefs.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<AuthStore> authStoreProvider;

  public AuthInterceptorFactory(Provider<AuthStore> authStoreProvider) {
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(authStoreProvider.get());
  }

  public static AuthInterceptorFactory create(Provider<AuthStore> authStoreProvider) {
    return new AuthInterceptorFactory(authStoreProvider);
  }

  public static AuthInterceptor newInstance(AuthStore authStore) {
    return new AuthInterceptor(authStore);
  }
}
