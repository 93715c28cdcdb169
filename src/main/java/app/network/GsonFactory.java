/*
 * Supplies the Gson instance by calling ServiceModule.provideGson. That method takes no inputs, so
 * this factory holds only the module, and every get() asks it again.
 */
package app.network;

import app.modules.ServiceModule;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final ServiceModule module;

  public GsonFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(ServiceModule module) {
    return new GsonFactory(module);
  }

  /**
   * Proxies {@link ServiceModule#provideGson()}.
   */
  public static Gson provideGson(ServiceModule instance) {
    // A null result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
