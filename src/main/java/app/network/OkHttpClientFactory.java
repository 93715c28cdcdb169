/*
 * Supplies the OkHttp client from two interceptors. get() takes a logging interceptor and an auth
 * interceptor from their providers and passes both to ServiceModule.provideOkHttpClient. How the
 * interceptors are ordered on the client is decided in that module method, not here.
 * RetrofitFactory takes an OkHttpClient as one of its inputs.
 */
package app.network;

import app.auth2.AuthInterceptor;
import app.modules.ServiceModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public OkHttpClientFactory(ServiceModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logging provider is called before the auth provider, so if both build new objects, they
    // are created in that order.
    return provideOkHttpClient(module, loggingInterceptorProvider.get(), authInterceptorProvider.get());
  }

  public static OkHttpClientFactory create(ServiceModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new OkHttpClientFactory(module, loggingInterceptorProvider, authInterceptorProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideOkHttpClient(HttpLoggingInterceptor, AuthInterceptor)}.
   */
  public static OkHttpClient provideOkHttpClient(ServiceModule instance, HttpLoggingInterceptor loggingInterceptor, AuthInterceptor authInterceptor) {
    // A null client from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(loggingInterceptor, authInterceptor));
  }
}
