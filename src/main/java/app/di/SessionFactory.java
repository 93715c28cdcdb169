/*
 * Supplies the Coil ImageLoader by gathering a Context, an ImageProcessor and a
 * CoilComponentFactory from their providers and handing them to NetworkModule.provideImageLoader.
 * In the component the CoilComponentFactory is itself built from a SchemeHandler over the shared
 * OkHttpClient, so this factory sits at the end of that chain. The static create and
 * provideNetworkClient let the component build this factory or call the module directly.
 */
package app.di;

import android.content.Context;

import app.coil.CoilComponentFactory;
import coil.ImageLoader;
import app.image.ImageProcessor;

import app.network.NetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionFactory implements Factory<ImageLoader> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ImageProcessor> connectionProvider;

  private final Provider<CoilComponentFactory> retrofitBuilderProvider;

  public SessionFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<ImageProcessor> connectionProvider,
      Provider<CoilComponentFactory> retrofitBuilderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectionProvider = connectionProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ImageLoader get() {
    // The providers are read left to right at each get(); with scoped inputs, the first
    // ImageLoader built triggers their one-time creation.
    return provideNetworkClient(module, contextProvider.get(), connectionProvider.get(), retrofitBuilderProvider.get());
  }

  public static SessionFactory create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<ImageProcessor> connectionProvider,
      Provider<CoilComponentFactory> retrofitBuilderProvider) {
    return new SessionFactory(module, contextProvider, connectionProvider, retrofitBuilderProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideImageLoader(Context, ImageProcessor, CoilComponentFactory)}.
   */
  public static ImageLoader provideNetworkClient(
      NetworkModule instance, Context application, ImageProcessor settings, CoilComponentFactory builder) {
    // A null from provideImageLoader fails the not-null check here, before it can reach a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(application, settings, builder));
  }
}
