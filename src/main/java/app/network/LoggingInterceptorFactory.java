/*
 * Supplies OkHttp's logging interceptor from ServiceModule.createLoggingInterceptor, which takes
 * no inputs. OkHttpClientFactory takes one of these as an input to the HTTP client. Each get()
 * calls the module again.
 */
package app.network;

import app.modules.ServiceModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ServiceModule module;

  public LoggingInterceptorFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return createLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(ServiceModule module) {
    return new LoggingInterceptorFactory(module);
  }

  /**
   * Proxies {@link ServiceModule#createLoggingInterceptor()}.
   */
  public static HttpLoggingInterceptor createLoggingInterceptor(ServiceModule instance) {
    // A null interceptor from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createLoggingInterceptor());
  }
}
