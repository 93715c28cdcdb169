/*
 * Supplies the buy API. get() takes a Retrofit from its provider and passes it to provideBuyApi, a
 * method ServiceModule inherits from NetworkModule. Nothing is stored, so each get() calls the
 * module again with the provider's current Retrofit.
 */
package app.network;

import app.modules.ServiceModule;

import com.velmeren.api.v2.buy.BuyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BuyApiFactory implements Factory<BuyApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BuyApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BuyApi get() {
    return provideBuyApi(module, retrofitProvider.get());
  }

  public static BuyApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new BuyApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideBuyApi(Retrofit)}.
   */
  public static BuyApi provideBuyApi(ServiceModule instance, Retrofit retrofit) {
    // A null BuyApi from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBuyApi(retrofit));
  }
}
