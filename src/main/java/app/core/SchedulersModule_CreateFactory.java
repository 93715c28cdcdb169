package app.core;

import app.schedulers.SchedulersProvider;

import dagger.internal.Factory;

/**
 * The one SchedulersProvider of the application component (it wraps it in DoubleCheck).
 */
public final class SchedulersModule_CreateFactory implements Factory<SchedulersProvider> {
  public SchedulersModule_CreateFactory() {
  }

  @Override
  public SchedulersProvider get() {
    return newInstance();
  }

  public static SchedulersModule_CreateFactory create() {
    return new SchedulersModule_CreateFactory();
  }

  public static SchedulersProvider newInstance() {
    return new SchedulersProvider();
  }
}
