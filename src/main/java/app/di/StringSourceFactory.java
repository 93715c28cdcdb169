/*
 * A Dagger factory for StringSource. get() takes a ResourceStringProvider from its provider and
 * asks AppModule.provideStringSource to expose it as a StringSource. LocaleRepository reads its
 * messages through that type by numeric id, for example getString(4) for a timeout.
 */
package app.di;

import app.resources.ResourceStringProvider;
import app.velmeren.strings.StringSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.AppModule;

public final class StringSourceFactory implements Factory<StringSource> {
  private final AppModule module;

  private final Provider<ResourceStringProvider> resourceStringProviderProvider;

  public StringSourceFactory(AppModule module, Provider<ResourceStringProvider> resourceStringProviderProvider) {
    this.module = module;
    this.resourceStringProviderProvider = resourceStringProviderProvider;
  }

  @Override
  public StringSource get() {
    return provideStringSource(module, resourceStringProviderProvider.get());
  }

  public static StringSourceFactory create(AppModule module, Provider<ResourceStringProvider> resourceStringProviderProvider) {
    return new StringSourceFactory(module, resourceStringProviderProvider);
  }

  /**
   * Proxies {@link AppModule#provideStringSource(ResourceStringProvider)}.
   */
  public static StringSource provideStringSource(AppModule instance, ResourceStringProvider resourceStringProvider) {
    // Throws a NullPointerException if the module returns null, so injected classes such as
    // LocaleRepository can call getString without checking.
    return Preconditions.checkNotNullFromProvides(instance.provideStringSource(resourceStringProvider));
  }
}
