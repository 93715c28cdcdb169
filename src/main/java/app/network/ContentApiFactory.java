/*
 * Supplies the content API. get() takes a Retrofit from its provider and passes it to
 * ServiceModule's inherited provideContentApi. No instance is kept here, so each get() calls the
 * module again, and the API is built on whichever Retrofit the provider yields.
 */
package app.network;

import app.modules.ServiceModule;

import com.velmeren.api.ContentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentApiFactory implements Factory<ContentApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ContentApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentApi get() {
    return provideContentApi(module, retrofitProvider.get());
  }

  public static ContentApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ContentApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideContentApi(Retrofit)}.
   */
  public static ContentApi provideContentApi(ServiceModule instance, Retrofit retrofit) {
    // A null ContentApi from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideContentApi(retrofit));
  }
}
