package profilenav;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.navigation2.LoginDirection;

import com.velmeren.R;

public class ProfileDirections {
  /**
   * The wallet row's "add": the buy flow, which routes to adding kredits or people.
   */
  public static NavDirections toAccount() {
    return new ActionOnlyNavDirections(R.id.action_profileDetailFragment_to_buyRouterFragment);
  }

  /**
   * After logging out; clears the back stack.
   */
  public static NavDirections toLanding() {
    return new ActionOnlyNavDirections(R.id.action_profileDetailFragment_to_landingFragment);
  }

  public static LoginDirection toLogin(String destinationScreen) {
    return new LoginDirection(R.id.action_profileDetailFragment_to_loginFragment, destinationScreen);
  }

  public static LoginDirection toRegister(String destinationScreen) {
    return new LoginDirection(R.id.action_profileDetailFragment_to_registerFragment, destinationScreen);
  }
}
