/*
 * A Dagger factory for the ConnectivityManager. get() takes the Application from its provider and
 * asks AppModule.provideConnectivityManager for the manager. checkNotNullFromProvides throws a
 * NullPointerException if the module returns null, so no injected class has to handle a missing
 * manager.
 */
package app.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.AppModule;

public final class ApplicationServiceFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationServiceFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    // Asks the provider on every get(), so repeated calls hand the module the provider's current
    // Application.
    return provideConnectivityManager(module, applicationProvider.get());
  }

  public static ApplicationServiceFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new ApplicationServiceFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#provideConnectivityManager(Application)}.
   */
  public static ConnectivityManager provideConnectivityManager(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(application));
  }
}
