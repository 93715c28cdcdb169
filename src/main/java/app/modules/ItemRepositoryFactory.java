/*
 * Supplies the item repository as the cache database's DAO. get() takes a CacheDatabase from its
 * provider, and ServiceModule.provideItemRepository returns cacheDatabase.cacheDao() under the
 * ItemRepository type. The repository is therefore tied to whichever database instance that
 * provider yields on that call.
 */
package app.modules;

import app.repository.ItemRepository;

import com.velmeren.logic.cache.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemRepositoryFactory implements Factory<ItemRepository> {
  private final ServiceModule module;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public ItemRepositoryFactory(ServiceModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    this.module = module;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public ItemRepository get() {
    return provideItemRepository(module, cacheDatabaseProvider.get());
  }

  public static ItemRepositoryFactory create(ServiceModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    return new ItemRepositoryFactory(module, cacheDatabaseProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideItemRepository(CacheDatabase)}.
   */
  public static ItemRepository provideItemRepository(ServiceModule instance, CacheDatabase cacheDatabase) {
    // A null DAO from the module throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideItemRepository(cacheDatabase));
  }
}
