/*
 * Rebuilds the shouldRevertAfterSuccess flag from a navigation Bundle into an args object.
 * fromBundle is the only way to create one, since the constructor is private. It stores the key in
 * every case, so the getter can unbox the value without a null check.
 */
package purchase.nav;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments for the purchase credit fragment.
 */
public class PurchaseCreditFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PurchaseCreditFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static PurchaseCreditFragmentArgs fromBundle(Bundle bundle) {
    PurchaseCreditFragmentArgs __result = new PurchaseCreditFragmentArgs();
    // A null bundle throws NullPointerException here, before any key is read.
    bundle.setClassLoader(PurchaseCreditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("shouldRevertAfterSuccess")) {
      boolean shouldRevertAfterSuccess;
      shouldRevertAfterSuccess = bundle.getBoolean("shouldRevertAfterSuccess");
      __result.arguments.put("shouldRevertAfterSuccess", shouldRevertAfterSuccess);
    } else {
      // Same default as the direction classes write for an unset flag, so a flag that was never
      // set reads as false on both sides.
      __result.arguments.put("shouldRevertAfterSuccess", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShouldRevertAfterSuccess() {
    // Cannot unbox null, because fromBundle puts this key in every instance.
    return (boolean) arguments.get("shouldRevertAfterSuccess");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PurchaseCreditFragmentArgs that = (PurchaseCreditFragmentArgs) object;
    // Every instance holds the key, so in practice only the value comparison below can decide the
    // result.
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
    // Gives 32 for true and 31 for false.
    result = 31 * result + (getShouldRevertAfterSuccess() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PurchaseCreditFragmentArgs{"
        + "shouldRevertAfterSuccess=" + getShouldRevertAfterSuccess()
        + "}";
  }

}
