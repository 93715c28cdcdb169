/*
 * Holds the login screen's navigation arguments in a private map. fromBundle reads them from a
 * Bundle, the Builder creates them in code, and toBundle writes them back. destinationScreen must
 * be present in an incoming Bundle, while shouldRevertAfterSuccess falls back to false when
 * absent. equals, hashCode and toString all go through the getters, so they compare and print the
 * same two values.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("UnknownNullness")
public class LoginFragmentArgs implements NavArgs {
  /**
   * Raw map with two fixed string keys, holding a String and a Boolean; every construction path
   * fills both keys.
   */
  private final HashMap arguments = new HashMap();

  private LoginFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to a Builder's map do not reach an already built
   * instance.
   */
  private LoginFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LoginFragmentArgs fromBundle(Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // Gives the Bundle this class's loader before any values are read from it.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    // A key present with a null value is accepted, leaving destinationScreen null.
    if (bundle.containsKey("destinationScreen")) {
      String destinationScreen;
      destinationScreen = bundle.getString("destinationScreen");
      __result.arguments.put("destinationScreen", destinationScreen);
    } else {
      // Missing the key is an error because no default is defined for destinationScreen.
      throw new IllegalArgumentException("Required argument \"destinationScreen\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("shouldRevertAfterSuccess")) {
      boolean shouldRevertAfterSuccess;
      shouldRevertAfterSuccess = bundle.getBoolean("shouldRevertAfterSuccess");
      __result.arguments.put("shouldRevertAfterSuccess", shouldRevertAfterSuccess);
    } else {
      // Absent from the Bundle means false, so the getter's unboxing never meets a missing value.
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
    // Unboxing is safe because fromBundle and the Builder both put a Boolean under this key.
    return (Boolean) arguments.get("shouldRevertAfterSuccess");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always filled by fromBundle and the Builder, so destinationScreen is written even
    // when its value is null.
    if (arguments.containsKey("destinationScreen")) {
      String destinationScreen = (String) arguments.get("destinationScreen");
      __result.putString("destinationScreen", destinationScreen);
    }
    if (arguments.containsKey("shouldRevertAfterSuccess")) {
      boolean shouldRevertAfterSuccess = (Boolean) arguments.get("shouldRevertAfterSuccess");
      __result.putBoolean("shouldRevertAfterSuccess", shouldRevertAfterSuccess);
    } else {
      // Keeps the Bundle complete, so a round trip through fromBundle gives the same value.
      __result.putBoolean("shouldRevertAfterSuccess", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    // Both instances must agree on whether the key exists before their values are compared.
    if (arguments.containsKey("destinationScreen") != that.arguments.containsKey("destinationScreen")) {
      return false;
    }
    // Null-safe comparison: two null destinations are equal, and a null is never equal to a
    // non-null destination.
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
    // Example: a null destination with the flag true gives 31 * 1 + 0 = 31, then 31 * 31 + 1 =
    // 962.
    result = 31 * result + (getDestinationScreen() != null ? getDestinationScreen().hashCode() : 0);
    result = 31 * result + (getShouldRevertAfterSuccess() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginFragmentArgs{"
        + "destinationScreen=" + getDestinationScreen()
        + ", shouldRevertAfterSuccess=" + getShouldRevertAfterSuccess()
        + "}";
  }

  @SuppressWarnings("unused")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * destinationScreen is required at construction, and shouldRevertAfterSuccess starts at false.
     */
    public Builder(String destinationScreen) {
      this.arguments.put("destinationScreen", destinationScreen);
      this.arguments.put("shouldRevertAfterSuccess", false);
    }

    public LoginFragmentArgs build() {
      // The built instance receives a copy of the map, so the Builder can be reused afterwards.
      LoginFragmentArgs result = new LoginFragmentArgs(arguments);
      return result;
    }
  }
}
