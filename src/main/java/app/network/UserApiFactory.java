/*
 * Supplies a UserApi for injection: get() takes a Retrofit from its provider and passes it with
 * the module to provideUserApi. Nothing is cached, so each get() asks the module again.
 */
package app.network;

import app.modules.ServiceModule;

import com.velmeren.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiFactory implements Factory<UserApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // The Retrofit is read from the provider on each call, not when the factory is built.
    return provideUserApi(module, retrofitProvider.get());
  }

  public static UserApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideUserApi(Retrofit)}.
   */
  public static UserApi provideUserApi(ServiceModule instance, Retrofit retrofit) {
    // A null from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
