/*
 * Turns the landing screen's single navigation argument into a typed object and back. fromBundle
 * reads it when the screen opens, and toBundle writes it under the same "guestVisible" key.
 */
package app.callback;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * guestVisible defaults to true: only the "not logged in" actions pass false.
 */
public class LandingFragmentArgs implements NavArgs {
  private final boolean guestVisible;

  private LandingFragmentArgs(boolean guestVisible) {
    this.guestVisible = guestVisible;
  }

  public static LandingFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(LandingFragmentArgs.class.getClassLoader());
    return new LandingFragmentArgs(bundle.getBoolean("guestVisible", true));
  }

  public boolean getGuestVisible() {
    return guestVisible;
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // Uses the key fromBundle reads, so an object survives a round trip unchanged.
    bundle.putBoolean("guestVisible", guestVisible);
    return bundle;
  }
}
