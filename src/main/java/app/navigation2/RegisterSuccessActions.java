/*
 * Builds the navigation directions for the on_success action with no arguments, creating a new
 * ActionOnlyNavDirections on every call.
 */
package app.navigation2;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velmeren.R;

public class RegisterSuccessActions {
  public static NavDirections toSuccessAction() {
    ActionOnlyNavDirections __result = new ActionOnlyNavDirections(R.id.on_success);
    return __result;
  }
}
