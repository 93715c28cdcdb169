/*
 * Reads the visit attraction screen's required argument from a Bundle into a map under
 * "redemptionArguments" and returns it through a typed getter. The constructor is private, so
 * fromBundle is the only way to get an instance. fromBundle throws rather than return an object
 * without the argument.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.velmeren.core.redemption.wrappers.RedemptionArguments;

import java.io.Serializable;
import java.util.HashMap;

public class VisitAttractionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private VisitAttractionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static VisitAttractionFragmentArgs fromBundle(Bundle bundle) {
    VisitAttractionFragmentArgs __result = new VisitAttractionFragmentArgs();
    // The class loader is set before reading so that a parcelled custom type can be rebuilt from
    // the bundle.
    bundle.setClassLoader(VisitAttractionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("redemptionArguments")) {
      // This test is on the declared class, not on the value, so a class that is neither
      // Parcelable nor Serializable fails with UnsupportedOperationException before anything is
      // read.
      if (Parcelable.class.isAssignableFrom(RedemptionArguments.class) || Serializable.class.isAssignableFrom(RedemptionArguments.class)) {
        RedemptionArguments redemptionArguments = (RedemptionArguments) bundle.get("redemptionArguments");
        // A key that is present but holds null is rejected like a missing key, only with a
        // different message.
        if (redemptionArguments == null) {
          throw new IllegalArgumentException("Argument \"redemptionArguments\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("redemptionArguments", redemptionArguments);
      } else {
        throw new UnsupportedOperationException(RedemptionArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"redemptionArguments\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public RedemptionArguments getRedemptionArguments() {
    return (RedemptionArguments) arguments.get("redemptionArguments");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VisitAttractionFragmentArgs that = (VisitAttractionFragmentArgs) object;
    // Instances built by fromBundle hold the key with a non-null value, so in practice the value
    // comparison below decides the result.
    if (arguments.containsKey("redemptionArguments") != that.arguments.containsKey("redemptionArguments")) {
      return false;
    }
    if (getRedemptionArguments() != null ? !getRedemptionArguments().equals(that.getRedemptionArguments()) : that.getRedemptionArguments() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 with multiplier 31, so a null argument gives 31 and otherwise 31 plus the
    // argument's hash.
    result = 31 * result + (getRedemptionArguments() != null ? getRedemptionArguments().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitAttractionFragmentArgs{"
        + "redemptionArguments=" + getRedemptionArguments()
        + "}";
  }
}
