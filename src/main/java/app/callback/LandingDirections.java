/*
 * Gives the landing screen's navigation actions. moveToHome is a bare action with no arguments.
 * moveToLogin and moveToSignup each wrap a different action id in a LoginDirection, together with
 * the destinationScreen string passed in.
 */
package app.callback;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.navigation2.LoginDirection;

import com.velmeren.R;

public class LandingDirections {
  public static NavDirections moveToHome() {
    return new ActionOnlyNavDirections(R.id.action_landingFragment_to_homeFragment);
  }

  public static LoginDirection moveToLogin(String destinationScreen) {
    return new LoginDirection(R.id.action_landingFragment_to_loginFragment, destinationScreen);
  }

  public static LoginDirection moveToSignup(String destinationScreen) {
    return new LoginDirection(R.id.action_landingFragment_to_registerFragment, destinationScreen);
  }
}
