/*
 * Builds navigation directions for global actions. Three of them carry no arguments and use
 * ActionOnlyNavDirections. The visits action wraps an optional bookingId in
 * ActionGlobalVisitsFragment, which keeps the argument in a map, turns it into a Bundle on demand,
 * and defines equality and hashing from the argument and the action id.
 */
package app.analytics2;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.velmeren.R;

import java.util.HashMap;

public class VisitsFragmentDirections {
  @NonNull
  public static ActionGlobalVisitsFragment actionGlobalVisitsFragment(@Nullable String bookingId) {
    return new ActionGlobalVisitsFragment(bookingId);
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_homeFragment);
  }

  @NonNull
  public static NavDirections actionGlobalBuyRouterFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_buyRouterFragment);
  }

  @NonNull
  public static NavDirections actionGlobalProfileDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_profileDetailFragment);
  }

  public static class ActionGlobalVisitsFragment implements NavDirections {
    /**
     * A raw HashMap keyed by argument name, hence the unchecked suppressions on the methods that
     * read and write it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalVisitsFragment(@Nullable String bookingId) {
      // The key is stored even for null, so getArguments always writes bookingId, as a null string
      // when none was given.
      this.arguments.put("bookingId", bookingId);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("bookingId")) {
        String bookingId = (String) arguments.get("bookingId");
        __outBundle.putString("bookingId", bookingId);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_global_visitsFragment;
    }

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
      ActionGlobalVisitsFragment that = (ActionGlobalVisitsFragment) object;
      // Key presence, bookingId and action id must all match. Because the constructor always
      // stores the key, the presence test never differs between two instances.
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
      // Uses the same bookingId and action id as equals, so equal actions hash alike. A null id
      // adds 0.
      result = 31 * result + (getBookingId() != null ? getBookingId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // A null bookingId prints as bookingId=null inside the braces.
      return "ActionGlobalVisitsFragment(actionId=" + getActionId() + "){"
          + "bookingId=" + getBookingId()
          + "}";
    }
  }
}
