/*
 * Supplies TypedPrefs from a KeyValueStore and a Gson. get resolves both providers and passes them
 * to newInstance, which yields a new object on each call.
 */
package app.prefs;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * TypedPrefs has no abstract member: a plain instance reads and writes typed values.
 */
public final class TypedPrefsFactory implements Factory<TypedPrefs> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<Gson> gsonProvider;

  public TypedPrefsFactory(Provider<KeyValueStore> keyValueStoreProvider, Provider<Gson> gsonProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TypedPrefs get() {
    return newInstance(keyValueStoreProvider.get(), gsonProvider.get());
  }

  public static TypedPrefsFactory create(Provider<KeyValueStore> keyValueStoreProvider, Provider<Gson> gsonProvider) {
    return new TypedPrefsFactory(keyValueStoreProvider, gsonProvider);
  }

  public static TypedPrefs newInstance(KeyValueStore keyValueStore, Gson gson) {
    // The empty braces make an anonymous subclass of TypedPrefs, so the returned object's runtime
    // class is that subclass, not TypedPrefs itself.
    return new TypedPrefs(keyValueStore, gson) {};
  }
}
