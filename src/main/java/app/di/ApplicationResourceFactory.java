/*
 * A Dagger factory for the app's Resources. get() takes the Application from its provider and
 * passes it with the module to provideResources. That method returns what
 * AppModule.provideResources gives, and throws a NullPointerException if the module returns null.
 */
package app.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.AppModule;

public final class ApplicationResourceFactory implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationResourceFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    // Asks the provider for the Application on every get(), so the module works from whatever
    // Application the provider holds.
    return provideResources(module, applicationProvider.get());
  }

  public static ApplicationResourceFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new ApplicationResourceFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#provideResources(Application)}.
   */
  public static Resources provideResources(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(application));
  }
}
