package intro;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velmeren.R;

/**
 * The three first screens the splash screen routes to; each action pops the splash screen.
 */
public class SplashDirections {
  public static NavDirections toGetStarted() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingFragment);
  }

  public static NavDirections toLanding() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_landingFragment);
  }

  public static NavDirections toHome() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment);
  }
}
