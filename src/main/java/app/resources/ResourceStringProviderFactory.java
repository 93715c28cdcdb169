/*
 * Builds ResourceStringProvider from the Android Application. get resolves the Application from
 * its provider when called, and newInstance passes it to the constructor. A new
 * ResourceStringProvider is therefore returned on each get.
 */
package app.resources;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceStringProviderFactory implements Factory<ResourceStringProvider> {
  private final Provider<Application> applicationProvider;

  public ResourceStringProviderFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourceStringProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static ResourceStringProviderFactory create(Provider<Application> applicationProvider) {
    return new ResourceStringProviderFactory(applicationProvider);
  }

  public static ResourceStringProvider newInstance(Application application) {
    return new ResourceStringProvider(application);
  }
}
