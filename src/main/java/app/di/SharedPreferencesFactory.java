/*
 * A Dagger factory for SharedPreferences. get() takes the Application from its provider and asks
 * AppModule.provideSharedPreferences for the preferences. checkNotNullFromProvides throws a
 * NullPointerException if the module returns null, so null is never injected.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.AppModule;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Asks the provider on every get(). Repeated calls reach the module again, and the module
    // decides which preferences file comes back.
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#provideSharedPreferences(Application)}.
   */
  public static SharedPreferences provideSharedPreferences(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }
}
