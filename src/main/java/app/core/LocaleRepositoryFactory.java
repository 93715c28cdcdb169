/*
 * A Dagger factory that builds LocaleRepository from five providers. get() takes one value from
 * each provider in constructor order and passes them to newInstance, which calls the constructor.
 * Each get() makes a new repository, unless the component caches the factory's result.
 */
package app.core;

import app.prefs.UserStore;
import app.schedulers.SchedulersProvider;
import app.velmeren.service.AuthService;
import app.velmeren.strings.StringSource;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleRepositoryFactory implements Factory<LocaleRepository> {
  private final Provider<StringSource> stringsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public LocaleRepositoryFactory(Provider<StringSource> stringsProvider, Provider<Gson> gsonProvider, Provider<UserStore> userStoreProvider, Provider<AuthService> authServiceProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.stringsProvider = stringsProvider;
    this.gsonProvider = gsonProvider;
    this.userStoreProvider = userStoreProvider;
    this.authServiceProvider = authServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LocaleRepository get() {
    // The arguments follow the constructor's order: strings, gson, userStore, authService,
    // schedulers. All five types differ, so a misplaced argument fails to compile instead of
    // wiring the wrong object.
    return newInstance(stringsProvider.get(), gsonProvider.get(), userStoreProvider.get(), authServiceProvider.get(), schedulersProvider.get());
  }

  public static LocaleRepositoryFactory create(Provider<StringSource> stringsProvider, Provider<Gson> gsonProvider, Provider<UserStore> userStoreProvider, Provider<AuthService> authServiceProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new LocaleRepositoryFactory(stringsProvider, gsonProvider, userStoreProvider, authServiceProvider, schedulersProvider);
  }

  /**
   * Static, so a caller already holding the five objects can build a repository without providers.
   * get() also comes through here, so both paths use the same constructor call.
   */
  public static LocaleRepository newInstance(StringSource strings, Gson gson, UserStore userStore, AuthService authService, SchedulersProvider schedulers) {
    return new LocaleRepository(strings, gson, userStore, authService, schedulers);
  }
}
