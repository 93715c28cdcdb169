/*
 * Supplies the Retrofit instance that the auth, booking, buy, content and user API factories each
 * take through a provider. get() gathers an OkHttpClient, a Gson converter factory and the
 * BuildInfo from their providers and passes them to ServiceModule.provideRetrofit. Nothing is
 * cached here, so how often Retrofit is built depends on how this factory is scoped in the graph.
 */
package app.network;

import app.build.BuildInfo;
import app.modules.ServiceModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public RetrofitFactory(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() pulls a value from all three providers. If those providers are unscoped, this
    // builds a new HTTP client and converter factory along with the Retrofit.
    return provideRetrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), buildInfoProvider.get());
  }

  public static RetrofitFactory create(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<BuildInfo> buildInfoProvider) {
    return new RetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, buildInfoProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideRetrofit(OkHttpClient, GsonConverterFactory, BuildInfo)}.
   */
  public static Retrofit provideRetrofit(ServiceModule instance, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory, BuildInfo buildInfo) {
    // A null Retrofit from the module throws a NullPointerException, which stops any API factory
    // that asks for it.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gsonConverterFactory, buildInfo));
  }
}
