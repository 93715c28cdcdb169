/*
 * Reads the register screen's navigation arguments from a Bundle into a private map and exposes
 * them through getters. equals, hashCode and toString use those getters. The only constructor is
 * private, so instances come only from fromBundle, which also enforces that destinationScreen is
 * present.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("UnknownNullness")
public class RegisterFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the two argument names; fromBundle fills both keys before returning.
   */
  private final HashMap arguments = new HashMap();

  private RegisterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static RegisterFragmentArgs fromBundle(Bundle bundle) {
    RegisterFragmentArgs __result = new RegisterFragmentArgs();
    // Gives the Bundle this class's loader before any values are read from it.
    bundle.setClassLoader(RegisterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("destinationScreen")) {
      String destinationScreen;
      destinationScreen = bundle.getString("destinationScreen");
      __result.arguments.put("destinationScreen", destinationScreen);
    } else {
      // Missing destinationScreen is an error because no default is defined for it.
      throw new IllegalArgumentException("Required argument \"destinationScreen\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("shouldRevertAfterSuccess")) {
      boolean shouldRevertAfterSuccess;
      shouldRevertAfterSuccess = bundle.getBoolean("shouldRevertAfterSuccess");
      __result.arguments.put("shouldRevertAfterSuccess", shouldRevertAfterSuccess);
    } else {
      // Absent from the Bundle means false, so the getter's unboxing always finds a value.
      __result.arguments.put("shouldRevertAfterSuccess", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getDestinationScreen() {
    return (String) arguments.get("destinationScreen");
  }

  @SuppressWarnings("unchecked")
  public boolean getShouldRevertAfterSuccess() {
    // Safe to unbox because fromBundle always stores a Boolean under this key.
    return (Boolean) arguments.get("shouldRevertAfterSuccess");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RegisterFragmentArgs that = (RegisterFragmentArgs) object;
    if (arguments.containsKey("destinationScreen") != that.arguments.containsKey("destinationScreen")) {
      return false;
    }
    // Two null destinations count as equal; a null is never equal to a non-null destination.
    if (getDestinationScreen() != null ? !getDestinationScreen().equals(that.getDestinationScreen()) : that.getDestinationScreen() != null) {
      return false;
    }
    if (arguments.containsKey("shouldRevertAfterSuccess") != that.arguments.containsKey("shouldRevertAfterSuccess")) {
      return false;
    }
    if (getShouldRevertAfterSuccess() != that.getShouldRevertAfterSuccess()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a destination "home" with the flag false gives 31 + "home".hashCode(), then that
    // value times 31 plus 0.
    result = 31 * result + (getDestinationScreen() != null ? getDestinationScreen().hashCode() : 0);
    result = 31 * result + (getShouldRevertAfterSuccess() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RegisterFragmentArgs{"
        + "destinationScreen=" + getDestinationScreen()
        + ", shouldRevertAfterSuccess=" + getShouldRevertAfterSuccess()
        + "}";
  }
}
