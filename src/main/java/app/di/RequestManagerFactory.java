/*
 * A Dagger factory for Glide's RequestManager. get() takes the Application from its provider and
 * passes it with the module to provideRequestManager. That method returns what
 * AppModule.provideRequestManager gives, and throws a NullPointerException if the module returns
 * null.
 */
package app.di;

import android.app.Application;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.AppModule;

public final class RequestManagerFactory implements Factory<RequestManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public RequestManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RequestManager get() {
    // Reads the Application anew on each call. Whether the same RequestManager comes back depends
    // on the module and on how the component scopes this factory.
    return provideRequestManager(module, applicationProvider.get());
  }

  public static RequestManagerFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new RequestManagerFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#provideRequestManager(Application)}.
   */
  public static RequestManager provideRequestManager(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestManager(application));
  }
}
