/*
 * A Dagger factory for BuildInfo. get() asks AppModule.provideBuildInfo, which takes no arguments,
 * so this factory holds only the module. If the module returns null, checkNotNullFromProvides
 * throws a NullPointerException.
 */
package app.di;

import app.build.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import modules.AppModule;

public final class BuildInfoFactory implements Factory<BuildInfo> {
  private final AppModule module;

  public BuildInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BuildInfo get() {
    return provideBuildInfo(module);
  }

  public static BuildInfoFactory create(AppModule module) {
    return new BuildInfoFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideBuildInfo()}.
   */
  public static BuildInfo provideBuildInfo(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildInfo());
  }
}
