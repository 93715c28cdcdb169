package app.network;

import app.modules.ServiceModule;

import com.velmeren.api.v2.CitiesApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Unscoped: the component calls this for each new CitiesStore, so each gets its own CitiesApi on
 * the shared Retrofit.
 */
public final class CitiesApiFactory {
  private CitiesApiFactory() {
  }

  /**
   * Proxies {@link ServiceModule#provideCitiesApi(Retrofit)}.
   */
  public static CitiesApi create(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCitiesApi(retrofit));
  }
}
