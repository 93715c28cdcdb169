/*
 * Supplies the authentication API. get() takes a Retrofit from its provider and hands it to
 * provideAuthApi, which ServiceModule inherits from NetworkModule, to build the AuthApi. Nothing
 * is cached here, so each get() builds through the module again.
 */
package app.network;

import app.modules.ServiceModule;

import com.velmeren.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthApiFactory implements Factory<AuthApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static AuthApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideAuthApi(Retrofit)}.
   */
  public static AuthApi provideAuthApi(ServiceModule instance, Retrofit retrofit) {
    // A null API from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
  }
}
