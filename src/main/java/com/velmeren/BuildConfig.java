package com.velmeren;

/**
 * The build constants that the Android Gradle plugin would generate, with the fields the code
 * reads. This build is a debug build.
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";

  private BuildConfig() {
  }
}
