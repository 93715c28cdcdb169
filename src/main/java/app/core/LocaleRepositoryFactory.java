package app.core;

import app.prefs.UserStore;
import app.velmeren.strings.StringSource;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleRepositoryFactory implements Factory<LocaleRepository> {
  private final Provider<StringSource> stringsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserStore> userStoreProvider;

  public LocaleRepositoryFactory(Provider<StringSource> stringsProvider, Provider<Gson> gsonProvider, Provider<UserStore> userStoreProvider) {
    this.stringsProvider = stringsProvider;
    this.gsonProvider = gsonProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public LocaleRepository get() {
    return newInstance(stringsProvider.get(), gsonProvider.get(), userStoreProvider.get());
  }

  public static LocaleRepositoryFactory create(Provider<StringSource> stringsProvider, Provider<Gson> gsonProvider, Provider<UserStore> userStoreProvider) {
    return new LocaleRepositoryFactory(stringsProvider, gsonProvider, userStoreProvider);
  }

  public static LocaleRepository newInstance(StringSource strings, Gson gson, UserStore userStore) {
    return new LocaleRepository(strings, gson, userStore);
  }
}
