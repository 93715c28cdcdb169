/*
 * Supplies DescriptionViewModel, the HTML description adapter, with the ImageLoader it loads
 * images through. Each get() reads the provider and builds a new adapter, so adapters share
 * nothing beyond the loader.
 */
package app.venue;

import coil.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DescriptionViewModelFactory implements Factory<DescriptionViewModel> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public DescriptionViewModelFactory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public DescriptionViewModel get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static DescriptionViewModelFactory create(Provider<ImageLoader> imageLoaderProvider) {
    return new DescriptionViewModelFactory(imageLoaderProvider);
  }

  public static DescriptionViewModel newInstance(ImageLoader imageLoader) {
    return new DescriptionViewModel(imageLoader);
  }
}
