/*
 * Holds the two required navigation arguments for the redemption screen, read from a Bundle and
 * kept in a map by name. The private constructor leaves fromBundle as the only way to build one,
 * and it throws if either key is missing or holds null, so both getters return non-null values for
 * any built object. Equality, hash code and text form all use both values.
 */
package redemption;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.velmeren.core.redemption.RedemptionState;
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RedemptionFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by "redemptionArgs" and "state"; the getters cast values back out.
   */
  private final HashMap arguments = new HashMap();

  private RedemptionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RedemptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RedemptionFragmentArgs __result = new RedemptionFragmentArgs();
    // The class loader is set before reading, so Parcelable or Serializable values of this app's
    // classes can be read back from the bundle.
    bundle.setClassLoader(RedemptionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("redemptionArgs")) {
      // This check depends only on the class, so it gives the same result on every call; a type
      // implementing neither interface leads to UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(RedemptionActivationArgs.class) || Serializable.class.isAssignableFrom(RedemptionActivationArgs.class)) {
        // A value of some other type under this key throws ClassCastException.
        RedemptionActivationArgs redemptionArgs = (RedemptionActivationArgs) bundle.get("redemptionArgs");
        // A key that is present but mapped to null is rejected just like a missing one.
        if (redemptionArgs == null) {
          throw new IllegalArgumentException("Argument \"redemptionArgs\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("redemptionArgs", redemptionArgs);
      } else {
        throw new UnsupportedOperationException(RedemptionActivationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"redemptionArgs\" is missing and does not have an android:defaultValue");
    }
    // Checked after redemptionArgs, so a bundle missing both reports redemptionArgs.
    if (bundle.containsKey("state")) {
      if (Parcelable.class.isAssignableFrom(RedemptionState.class) || Serializable.class.isAssignableFrom(RedemptionState.class)) {
        RedemptionState state = (RedemptionState) bundle.get("state");
        if (state == null) {
          throw new IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("state", state);
      } else {
        throw new UnsupportedOperationException(RedemptionState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RedemptionActivationArgs getRedemptionArgs() {
    return (RedemptionActivationArgs) arguments.get("redemptionArgs");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RedemptionState getState() {
    return (RedemptionState) arguments.get("state");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RedemptionFragmentArgs that = (RedemptionFragmentArgs) object;
    // Key presence is compared first, then the values, with null counted equal to null.
    if (arguments.containsKey("redemptionArgs") != that.arguments.containsKey("redemptionArgs")) {
      return false;
    }
    if (getRedemptionArgs() != null ? !getRedemptionArgs().equals(that.getRedemptionArgs()) : that.getRedemptionArgs() != null) {
      return false;
    }
    if (arguments.containsKey("state") != that.arguments.containsKey("state")) {
      return false;
    }
    if (getState() != null ? !getState().equals(that.getState()) : that.getState() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With hash codes 5 and 7 the result is 31*(31*1+5)+7 = 1123, and it depends only on the two
    // values that equals compares.
    result = 31 * result + (getRedemptionArgs() != null ? getRedemptionArgs().hashCode() : 0);
    result = 31 * result + (getState() != null ? getState().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RedemptionFragmentArgs{"
        + "redemptionArgs=" + getRedemptionArgs()
        + ", state=" + getState()
        + "}";
  }
}
