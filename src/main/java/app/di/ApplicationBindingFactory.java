/*
 * A Dagger factory for the application-wide Context. get() takes the Application from its provider
 * and asks AppModule.provideContext for the Context. checkNotNullFromProvides throws a
 * NullPointerException if the module returns null, so null is never injected.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.AppModule;

public final class ApplicationBindingFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationBindingFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Asks the provider on every get(). Whether that is one shared Application depends on the
    // provider.
    return provideContext(module, applicationProvider.get());
  }

  public static ApplicationBindingFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new ApplicationBindingFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#provideContext(Application)}.
   */
  public static Context provideContext(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
