/*
 * Supplies UserStore, which unlike the other preference stores here also takes an AuthStore. get
 * resolves the three providers in constructor order: key-value store, then Gson, then AuthStore.
 * newInstance builds a new UserStore from them.
 */
package app.prefs;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStoreFactory implements Factory<UserStore> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Holds the provider for the AuthStore passed as the third constructor argument; it is read only
   * when get runs.
   */
  private final Provider<AuthStore> authStoreProvider;

  public UserStoreFactory(Provider<KeyValueStore> keyValueStoreProvider, Provider<Gson> gsonProvider, Provider<AuthStore> authStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.gsonProvider = gsonProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public UserStore get() {
    return newInstance(keyValueStoreProvider.get(), gsonProvider.get(), authStoreProvider.get());
  }

  public static UserStoreFactory create(Provider<KeyValueStore> keyValueStoreProvider, Provider<Gson> gsonProvider, Provider<AuthStore> authStoreProvider) {
    return new UserStoreFactory(keyValueStoreProvider, gsonProvider, authStoreProvider);
  }

  public static UserStore newInstance(KeyValueStore keyValueStore, Gson gson, AuthStore authStore) {
    return new UserStore(keyValueStore, gson, authStore);
  }
}
