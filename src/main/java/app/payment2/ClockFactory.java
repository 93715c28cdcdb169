/*
 * Supplies a Clock through its no-argument constructor, so each get() returns a new instance.
 */
package app.payment2;

import dagger.internal.Factory;

public final class ClockFactory implements Factory<Clock> {
  public ClockFactory() {
  }

  @Override
  public Clock get() {
    return newInstance();
  }

  public static ClockFactory create() {
    return new ClockFactory();
  }

  public static Clock newInstance() {
    return new Clock();
  }
}
