/*
 * Builds the navigation directions for three payment-flow actions: one with no arguments and two
 * that carry arguments. The static factory methods create each action. The two argument-carrying
 * action classes keep their values in a private map, and a chained setter can add an optional
 * boolean. getArguments copies that map into a Bundle and writes false for a flag that was never
 * set. equals, hashCode and toString read through the same getters, so two actions built with the
 * same values compare equal.
 */
package purchase.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velmeren.R;
import com.velmeren.core.purchase.CardPaymentScreenData;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentDirections {

  /**
   * Carries only the payment_success action id and no argument Bundle.
   */
  public static NavDirections actionPaymentSuccess() {
    return new ActionOnlyNavDirections(R.id.payment_success);
  }

  /**
   * The constructor rejects a null data value, so a missing argument fails here, when the
   * direction is built, rather than later during navigation.
   */
  @SuppressWarnings("ConstantConditions")
  public static PayByCardAction actionPayByCard(CardPaymentScreenData data) {
    return new PayByCardAction(data);
  }

  /**
   * No null check is made, so a null destinationScreen is stored as given and passed on in the
   * Bundle.
   */
  @SuppressWarnings("ConstantConditions")
  public static OnAuthFailureAction actionOnAuthFailure(String destinationScreen) {
    return new OnAuthFailureAction(destinationScreen);
  }

  public static class PayByCardAction implements NavDirections {
    /**
     * Raw map keyed by argument name, holding only "data" and "shouldRevertAfterSuccess"; values
     * are cast back to their types when read.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PayByCardAction(CardPaymentScreenData data) {
      if (data == null) {
          throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    /**
     * Optional and chainable, for example actionPayByCard(d).setShouldRevertAfterSuccess(true).
     */
    public PayByCardAction setShouldRevertAfterSuccess(boolean shouldRevertAfterSuccess) {
      this.arguments.put("shouldRevertAfterSuccess", shouldRevertAfterSuccess);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is still written, as false, so the receiving side finds the key in every
      // Bundle this method builds.
      if (arguments.containsKey("shouldRevertAfterSuccess")) {
        boolean shouldRevertAfterSuccess = (boolean) arguments.get("shouldRevertAfterSuccess");
        __result.putBoolean("shouldRevertAfterSuccess", shouldRevertAfterSuccess);
      } else {
        __result.putBoolean("shouldRevertAfterSuccess", false);
      }
      if (arguments.containsKey("data")) {
        CardPaymentScreenData data = (CardPaymentScreenData) arguments.get("data");
        // The storage branch depends on the class, not the value, so every call takes the same
        // path; a null data value goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(CardPaymentScreenData.class) || data == null) {
          __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(CardPaymentScreenData.class)) {
          __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
        } else {
          throw new UnsupportedOperationException(CardPaymentScreenData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.pay_by_card;
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldRevertAfterSuccess() {
      // Returns false when the flag is unset; the short-circuit keeps the missing (null) value
      // from being unboxed.
      return arguments.containsKey("shouldRevertAfterSuccess") && (boolean) arguments.get("shouldRevertAfterSuccess");
    }

    @SuppressWarnings("unchecked")
    public CardPaymentScreenData getData() {
      return (CardPaymentScreenData) arguments.get("data");
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (o == null || getClass() != o.getClass()) {
          return false;
      }
      PayByCardAction that = (PayByCardAction) o;
      // Whether the flag was set is compared separately from its value, so an explicit false and
      // an unset flag are unequal even though hashCode gives both the same result.
      if (arguments.containsKey("shouldRevertAfterSuccess") != that.arguments.containsKey("shouldRevertAfterSuccess")) {
        return false;
      }
      if (getShouldRevertAfterSuccess() != that.getShouldRevertAfterSuccess()) {
        return false;
      }
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      // Null-safe comparison that delegates to CardPaymentScreenData.equals when data is present.
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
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
      // Folds the fields in order with multiplier 31; for flag true, data hash h and action id a
      // the result is 31*(992+h)+a.
      result = 31 * result + (getShouldRevertAfterSuccess() ? 1 : 0);
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PayByCard(actionId=" + getActionId() + "){"
          + "shouldRevertAfterSuccess=" + getShouldRevertAfterSuccess()
          + ", data=" + getData()
          + "}";
    }
  }

  /**
   * Same map-backed pattern as PayByCardAction, carrying a destination screen string instead of
   * card data.
   */
  public static class OnAuthFailureAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private OnAuthFailureAction(String destinationScreen) {
      // The key is stored even for a null value, so containsKey is true for every instance and the
      // Bundle gets a null string.
      this.arguments.put("destinationScreen", destinationScreen);
    }

    public OnAuthFailureAction setShouldRevertAfterSuccess(boolean shouldRevertAfterSuccess) {
      this.arguments.put("shouldRevertAfterSuccess", shouldRevertAfterSuccess);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Passes by construction, because the constructor puts this key in every case.
      if (arguments.containsKey("destinationScreen")) {
        String destinationScreen = (String) arguments.get("destinationScreen");
        __result.putString("destinationScreen", destinationScreen);
      }
      if (arguments.containsKey("shouldRevertAfterSuccess")) {
        boolean shouldRevertAfterSuccess = (boolean) arguments.get("shouldRevertAfterSuccess");
        __result.putBoolean("shouldRevertAfterSuccess", shouldRevertAfterSuccess);
      } else {
        __result.putBoolean("shouldRevertAfterSuccess", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.on_auth_failure;
    }

    @SuppressWarnings("unchecked")
    public String getDestinationScreen() {
      return (String) arguments.get("destinationScreen");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldRevertAfterSuccess() {
      return arguments.containsKey("shouldRevertAfterSuccess") && (boolean) arguments.get("shouldRevertAfterSuccess");
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (o == null || getClass() != o.getClass()) {
          return false;
      }
      OnAuthFailureAction that = (OnAuthFailureAction) o;
      if (arguments.containsKey("destinationScreen") != that.arguments.containsKey("destinationScreen")) {
        return false;
      }
      // Null-safe string comparison: two null destinations count as equal.
      if (getDestinationScreen() != null ? !getDestinationScreen().equals(that.getDestinationScreen()) : that.getDestinationScreen() != null) {
        return false;
      }
      if (arguments.containsKey("shouldRevertAfterSuccess") != that.arguments.containsKey("shouldRevertAfterSuccess")) {
        return false;
      }
      if (getShouldRevertAfterSuccess() != that.getShouldRevertAfterSuccess()) {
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
      // Field order differs from PayByCardAction; destination hash first, then flag, then action
      // id.
      result = 31 * result + (getDestinationScreen() != null ? getDestinationScreen().hashCode() : 0);
      result = 31 * result + (getShouldRevertAfterSuccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OnAuthFailure(actionId=" + getActionId() + "){"
          + "destinationScreen=" + getDestinationScreen()
          + ", shouldRevertAfterSuccess=" + getShouldRevertAfterSuccess()
          + "}";
    }
  }
}
