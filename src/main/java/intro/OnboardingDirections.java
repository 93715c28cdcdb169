package intro;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velmeren.R;

public class OnboardingDirections {
  /**
   * After the onboarding pages comes the landing screen (guest, log in or sign up).
   */
  public static NavDirections toNext() {
    return new ActionOnlyNavDirections(R.id.action_onboardingFragment_to_landingFragment);
  }
}
