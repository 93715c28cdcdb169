/*
 * Supplies the session store, the separate preferences file. get() takes a Context from its
 * provider, and ServiceModule.provideSessionStore wraps it in a new SecondaryKeyValueStore. Each
 * get() builds a new wrapper unless the graph scopes this factory.
 */
package app.modules;

import android.content.Context;

import app.prefs.KochavaStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<KochavaStore> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public SessionStoreFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KochavaStore get() {
    return provideSessionStore(module, contextProvider.get());
  }

  public static SessionStoreFactory create(ServiceModule module, Provider<Context> contextProvider) {
    return new SessionStoreFactory(module, contextProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideSessionStore(Context)}.
   */
  public static KochavaStore provideSessionStore(ServiceModule instance, Context context) {
    // A null store from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStore(context));
  }
}
