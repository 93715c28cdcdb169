/*
 * Supplies the ImageProcessor binding by delegating each get() to NetworkModule.provideProcessor,
 * which takes no other dependencies; a null from the module fails the not-null check.
 */
package app.di;

import app.image.ImageProcessor;

import app.network.NetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceFactory implements Factory<ImageProcessor> {
  private final NetworkModule module;

  public CoreServiceFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Unscoped here; the component's DoubleCheck wrapper makes it run once.
   */
  @Override
  public ImageProcessor get() {
    return provideConnection(module);
  }

  public static CoreServiceFactory create(NetworkModule module) {
    return new CoreServiceFactory(module);
  }

  /**
   * Proxies {@link NetworkModule#provideProcessor()}.
   */
  public static ImageProcessor provideConnection(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProcessor());
  }
}
