/*
 * Supplies the SchemeHandler binding by passing the OkHttpClient from the injected provider to
 * NetworkModule.provideSchemeHandler. The client is fetched at each get(), so it is resolved only
 * when a handler is built. The static create and provideHttpClient let the component construct
 * this factory or call the module without one, and a null result fails the not-null check.
 */
package app.di;

import app.coil.SchemeHandler;

import app.network.NetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpApiFactory implements Factory<SchemeHandler> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpApiFactory(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SchemeHandler get() {
    return provideHttpClient(module, okHttpClientProvider.get());
  }

  public static HttpApiFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideSchemeHandler(OkHttpClient)}.
   */
  public static SchemeHandler provideHttpClient(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchemeHandler(okHttpClient));
  }
}
