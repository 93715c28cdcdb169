/*
 * Supplies the event tracker. get() takes the BuildInfo from its provider and passes it to
 * ServiceModule.provideCacheStore, a NetworkModule method whose result is an EventTracker. Nothing
 * is kept here, so each get() asks the module again.
 */
package app.network;

import app.analytics3.EventTracker;
import app.build.BuildInfo;
import app.modules.ServiceModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackerFactory implements Factory<EventTracker> {
  private final ServiceModule module;

  private final Provider<BuildInfo> buildInfoProvider;

  public EventTrackerFactory(ServiceModule module, Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public EventTracker get() {
    return provideCacheStore(module, buildInfoProvider.get());
  }

  public static EventTrackerFactory create(ServiceModule module, Provider<BuildInfo> buildInfoProvider) {
    return new EventTrackerFactory(module, buildInfoProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideCacheStore(BuildInfo)}.
   */
  public static EventTracker provideCacheStore(ServiceModule instance, BuildInfo buildInfo) {
    // Throws a NullPointerException if the module returns null rather than handing out a null
    // tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheStore(buildInfo));
  }
}
