/*
 * Supplies Retrofit's Gson converter factory. get() takes a Gson from its provider and passes it
 * to ServiceModule.provideGsonConverterFactory. RetrofitFactory takes a GsonConverterFactory as
 * one of its inputs, and Retrofit uses such a converter to turn JSON bodies into objects and back.
 */
package app.network;

import app.modules.ServiceModule;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory> {
  private final ServiceModule module;

  private final Provider<Gson> gsonProvider;

  public GsonConverterFactoryProvider(ServiceModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static GsonConverterFactoryProvider create(ServiceModule module, Provider<Gson> gsonProvider) {
    return new GsonConverterFactoryProvider(module, gsonProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideGsonConverterFactory(Gson)}.
   */
  public static GsonConverterFactory provideGsonConverterFactory(ServiceModule instance, Gson gson) {
    // A null converter factory from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(gson));
  }
}
