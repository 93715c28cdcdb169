/*
 * Supplies the app's key-value store. get() takes a Context from its provider, and
 * ServiceModule.providePreferences wraps it in a new SharedPrefsKeyValueStore. No store is cached
 * here, so each get() builds another wrapper unless the graph scopes this factory.
 */
package app.modules;

import android.content.Context;

import app.prefs.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_CreateFactory implements Factory<KeyValueStore> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModule_CreateFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyValueStore get() {
    return providePreferences(module, contextProvider.get());
  }

  public static PreferencesModule_CreateFactory create(ServiceModule module, Provider<Context> contextProvider) {
    return new PreferencesModule_CreateFactory(module, contextProvider);
  }

  /**
   * Proxies {@link ServiceModule#providePreferences(Context)}.
   */
  public static KeyValueStore providePreferences(ServiceModule instance, Context context) {
    // Throws a NullPointerException when the module returns null, so consumers can rely on a
    // non-null store.
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context));
  }
}
