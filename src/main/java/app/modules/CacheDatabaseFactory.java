/*
 * Supplies the cache database by asking ServiceModule to build it from the Application its
 * provider yields. Nothing is cached here. Each get() calls provideCacheDatabase, which runs a new
 * Room build of the file named cache.db, so sharing one database depends on the graph scoping this
 * factory.
 */
package app.modules;

import android.app.Application;

import com.velmeren.logic.cache.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheDatabaseFactory implements Factory<CacheDatabase> {
  private final ServiceModule module;

  private final Provider<Application> applicationProvider;

  public CacheDatabaseFactory(ServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CacheDatabase get() {
    return provideCacheDatabase(module, applicationProvider.get());
  }

  public static CacheDatabaseFactory create(ServiceModule module, Provider<Application> applicationProvider) {
    return new CacheDatabaseFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideCacheDatabase(Application)}.
   */
  public static CacheDatabase provideCacheDatabase(ServiceModule instance, Application application) {
    // A null result from the module fails here with a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDatabase(application));
  }
}
