/*
 * Supplies AuthStore from a KeyValueStore and a Gson. create wraps the two providers in a factory.
 * Each get asks both providers, in that order, and hands the results to newInstance, which builds
 * a new AuthStore on every call.
 */
package app.prefs;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthStoreFactory implements Factory<AuthStore> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<Gson> gsonProvider;

  public AuthStoreFactory(Provider<KeyValueStore> keyValueStoreProvider, Provider<Gson> gsonProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthStore get() {
    return newInstance(keyValueStoreProvider.get(), gsonProvider.get());
  }

  public static AuthStoreFactory create(Provider<KeyValueStore> keyValueStoreProvider, Provider<Gson> gsonProvider) {
    return new AuthStoreFactory(keyValueStoreProvider, gsonProvider);
  }

  public static AuthStore newInstance(KeyValueStore keyValueStore, Gson gson) {
    return new AuthStore(keyValueStore, gson);
  }
}
