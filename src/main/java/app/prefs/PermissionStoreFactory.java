/*
 * Supplies PermissionStore from the same two inputs AuthStore takes, a KeyValueStore and a Gson.
 * The providers are resolved only inside get, not in the constructor. Each call to get therefore
 * sees whatever the providers return at that moment and yields a new PermissionStore through
 * newInstance.
 */
package app.prefs;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionStoreFactory implements Factory<PermissionStore> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<Gson> gsonProvider;

  public PermissionStoreFactory(Provider<KeyValueStore> keyValueStoreProvider, Provider<Gson> gsonProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PermissionStore get() {
    return newInstance(keyValueStoreProvider.get(), gsonProvider.get());
  }

  public static PermissionStoreFactory create(Provider<KeyValueStore> keyValueStoreProvider, Provider<Gson> gsonProvider) {
    return new PermissionStoreFactory(keyValueStoreProvider, gsonProvider);
  }

  public static PermissionStore newInstance(KeyValueStore keyValueStore, Gson gson) {
    return new PermissionStore(keyValueStore, gson);
  }
}
