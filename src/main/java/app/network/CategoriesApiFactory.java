package app.network;

import app.modules.ServiceModule;

import com.velmeren.api.v2.CategoriesApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Unscoped: the component calls this for each new CategoriesStore, so each gets its own CategoriesApi on
 * the shared Retrofit.
 */
public final class CategoriesApiFactory {
  private CategoriesApiFactory() {
  }

  /**
   * Proxies {@link ServiceModule#provideCategoriesApi(Retrofit)}.
   */
  public static CategoriesApi create(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoriesApi(retrofit));
  }
}
