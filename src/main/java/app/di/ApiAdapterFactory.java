/*
 * Supplies the CoilComponentFactory binding by taking a SchemeHandler from the injected provider
 * and passing it to NetworkModule.provideCoilLoaderFactory. The static create and
 * provideRetrofitBuilder let the component build this factory or call the module directly, and a
 * null from the module fails the not-null check.
 */
package app.di;

import app.coil.CoilComponentFactory;
import app.coil.SchemeHandler;

import app.network.NetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiAdapterFactory implements Factory<CoilComponentFactory> {
  private final NetworkModule module;

  private final Provider<SchemeHandler> clientProvider;

  public ApiAdapterFactory(
      NetworkModule module, Provider<SchemeHandler> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public CoilComponentFactory get() {
    // The SchemeHandler is fetched at each get(); the component wraps this factory in DoubleCheck,
    // so in practice it runs once.
    return provideRetrofitBuilder(module, clientProvider.get());
  }

  public static ApiAdapterFactory create(
      NetworkModule module, Provider<SchemeHandler> clientProvider) {
    return new ApiAdapterFactory(module, clientProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideCoilLoaderFactory(SchemeHandler)}.
   */
  public static CoilComponentFactory provideRetrofitBuilder(NetworkModule instance, SchemeHandler client) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoilLoaderFactory(client));
  }
}
