/*
 * Builds the navigation action from the redemption screen to the visits screen, carrying an
 * optional bookingId string. actionToVisitsFragment creates the action, getArguments copies the
 * map into a Bundle for navigation, and getActionId supplies the action's resource id.
 */
package redemption;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.velmeren.R;

import java.util.HashMap;

public class RedemptionFragmentDirections {
  @NonNull
  public static ActionRedemptionFragmentToVisitsFragment actionToVisitsFragment(
      @Nullable String bookingId) {
    return new ActionRedemptionFragmentToVisitsFragment(bookingId);
  }

  public static class ActionRedemptionFragmentToVisitsFragment implements NavDirections {
    /**
     * Always holds the "bookingId" key, because the constructor puts it even when the value is
     * null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRedemptionFragmentToVisitsFragment(@Nullable String bookingId) {
      this.arguments.put("bookingId", bookingId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Since the key is always present, this always runs, and a null id is written to the bundle
      // as null.
      if (arguments.containsKey("bookingId")) {
        __result.putString("bookingId", (String) arguments.get("bookingId"));
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This id is also part of equals, hashCode and toString.
      return R.id.action_redemptionFragment_to_visitsFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBookingId() {
      return (String) arguments.get("bookingId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRedemptionFragmentToVisitsFragment that = (ActionRedemptionFragmentToVisitsFragment) object;
      // Two actions are equal when key presence, bookingId with null equal to null, and action id
      // all match.
      if (arguments.containsKey("bookingId") != that.arguments.containsKey("bookingId")) {
        return false;
      }
      if (getBookingId() != null ? !getBookingId().equals(that.getBookingId()) : that.getBookingId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null bookingId the first term is 31*1+0 = 31, before the action id is added.
      result = 31 * result + (getBookingId() != null ? getBookingId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRedemptionFragmentToVisitsFragment(actionId=" + getActionId() + "){"
          + "bookingId=" + getBookingId()
          + "}";
    }
  }
}
