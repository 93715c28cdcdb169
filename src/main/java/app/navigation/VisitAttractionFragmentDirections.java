/*
 * Builds the NavDirections for three moves away from the visit attraction screen: to venue
 * booking, to redemption, and to buying kredits. Each static method passes its required values to
 * a private constructor that rejects null and stores them in a raw HashMap. getArguments later
 * turns that map into a Bundle under the same keys, choosing putParcelable or putSerializable from
 * each value's declared class. getActionId supplies the navigation graph action, and equals and
 * hashCode cover every stored argument plus that id.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.velmeren.R;
import com.velmeren.core.redemption.RedemptionState;
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs;
import com.velmeren.v2.buy.BuyKreditsFragment;
import com.velmeren.v2.venue.book.BookVenueFragment;

import java.io.Serializable;
import java.util.HashMap;

public class VisitAttractionFragmentDirections {
  /**
   * A null venueArgs throws IllegalArgumentException here, at creation, rather than later when the
   * action is used to navigate.
   */
  public static ActionVisitDetailFragmentToBookVenueFragment toBookVenueFragment(
      BookVenueFragment.Arguments venueArgs) {
    return new ActionVisitDetailFragmentToBookVenueFragment(venueArgs);
  }

  /**
   * Both values are required; redemptionArgs is checked first, so when both are null the error
   * message names redemptionArgs.
   */
  public static ActionVisitAttractionFragmentToRedemptionFragment toRedemptionFragment(
      RedemptionActivationArgs redemptionArgs, RedemptionState state) {
    return new ActionVisitAttractionFragmentToRedemptionFragment(redemptionArgs, state);
  }

  /**
   * Only the required initial state is taken here; chain setAdditionalKredits on the result to
   * send an amount other than the default 0.
   */
  public static ActionVisitAttractionFragmentToBuyKredits toBuyKredits(
      BuyKreditsFragment.ScreenState initialState) {
    return new ActionVisitAttractionFragmentToBuyKredits(initialState);
  }

  /**
   * Booking action carrying one required value stored under the key "venueArgs", the same key
   * getArguments writes to the Bundle.
   */
  public static class ActionVisitDetailFragmentToBookVenueFragment implements NavDirections {
    /**
     * Raw map so that values of any type share one store; each getter casts back to the declared
     * type.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitDetailFragmentToBookVenueFragment(
        BookVenueFragment.Arguments venueArgs) {
      if (venueArgs == null) {
        throw new IllegalArgumentException("Argument \"venueArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("venueArgs", venueArgs);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Resource id of this action in the navigation graph, also folded into equals and hashCode.
      return R.id.action_visitDetailFragment_to_bookVenueFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor stores a non-null value under this key, so this branch runs on every call.
      if (arguments.containsKey("venueArgs")) {
        BookVenueFragment.Arguments venueArgs = (BookVenueFragment.Arguments) this.arguments.get("venueArgs");
        // The branch is chosen from the declared class: a Parcelable class is written with
        // putParcelable. The null test cannot matter here because the constructor rejects null.
        if (Parcelable.class.isAssignableFrom(BookVenueFragment.Arguments.class) || venueArgs == null) {
          __result.putParcelable("venueArgs", (Parcelable) Parcelable.class.cast(venueArgs));
        } else if (Serializable.class.isAssignableFrom(BookVenueFragment.Arguments.class)) {
          __result.putSerializable("venueArgs", (Serializable) Serializable.class.cast(venueArgs));
        } else {
          // Reached only when the class is neither Parcelable nor Serializable, so that failure
          // shows up when getArguments is called, not at construction.
          throw new UnsupportedOperationException(BookVenueFragment.Arguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public BookVenueFragment.Arguments getVenueArgs() {
      return (BookVenueFragment.Arguments) arguments.get("venueArgs");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisitDetailFragmentToBookVenueFragment that = (ActionVisitDetailFragmentToBookVenueFragment) object;
      if (arguments.containsKey("venueArgs") != that.arguments.containsKey("venueArgs")) {
        return false;
      }
      // Null-safe comparison: the values match when both are null or when equals holds between
      // them.
      if (getVenueArgs() != null ? !getVenueArgs().equals(that.getVenueArgs()) : that.getVenueArgs() != null) {
        return false;
      }
      // Both instances return the same constant, so this check cannot tell two actions of this
      // class apart.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hash is 31 * (31 + hash of venueArgs) + action id, which follows the order of the fields
      // compared in equals.
      result = 31 * result + (getVenueArgs() != null ? getVenueArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitDetailFragmentToBookVenueFragment(actionId=" + getActionId() + "){"
          + "venueArgs=" + getVenueArgs()
          + "}";
    }
  }

  /**
   * Redemption action with two required values, stored under "redemptionArgs" and "state".
   */
  public static class ActionVisitAttractionFragmentToRedemptionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitAttractionFragmentToRedemptionFragment(
        RedemptionActivationArgs redemptionArgs, RedemptionState state) {
      if (redemptionArgs == null) {
        throw new IllegalArgumentException("Argument \"redemptionArgs\" is marked as non-null but was passed a null value.");
      }
      // redemptionArgs is stored before state is checked, but a null state still makes the
      // constructor throw, so no half-filled action is returned.
      this.arguments.put("redemptionArgs", redemptionArgs);
      if (state == null) {
        throw new IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("state", state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_visitAttractionFragment_to_redemptionFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("redemptionArgs")) {
        RedemptionActivationArgs redemptionArgs = (RedemptionActivationArgs) this.arguments.get("redemptionArgs");
        if (Parcelable.class.isAssignableFrom(RedemptionActivationArgs.class) || redemptionArgs == null) {
          __result.putParcelable("redemptionArgs", (Parcelable) Parcelable.class.cast(redemptionArgs));
        } else if (Serializable.class.isAssignableFrom(RedemptionActivationArgs.class)) {
          __result.putSerializable("redemptionArgs", (Serializable) Serializable.class.cast(redemptionArgs));
        } else {
          throw new UnsupportedOperationException(RedemptionActivationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Each key is written separately, so a type failure on state is thrown after redemptionArgs
      // is already in the local bundle, and that bundle is then dropped with the exception.
      if (arguments.containsKey("state")) {
        RedemptionState state = (RedemptionState) this.arguments.get("state");
        if (Parcelable.class.isAssignableFrom(RedemptionState.class) || state == null) {
          __result.putParcelable("state", (Parcelable) Parcelable.class.cast(state));
        } else if (Serializable.class.isAssignableFrom(RedemptionState.class)) {
          __result.putSerializable("state", (Serializable) Serializable.class.cast(state));
        } else {
          throw new UnsupportedOperationException(RedemptionState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public RedemptionActivationArgs getRedemptionArgs() {
      return (RedemptionActivationArgs) arguments.get("redemptionArgs");
    }

    @SuppressWarnings("unchecked")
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
      ActionVisitAttractionFragmentToRedemptionFragment that = (ActionVisitAttractionFragmentToRedemptionFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRedemptionArgs() != null ? getRedemptionArgs().hashCode() : 0);
      // For example, with hashes r and s and action id a, the result is ((31 + r) * 31 + s) * 31 +
      // a.
      result = 31 * result + (getState() != null ? getState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitAttractionFragmentToRedemptionFragment(actionId=" + getActionId() + "){"
          + "redemptionArgs=" + getRedemptionArgs()
          + ", state=" + getState()
          + "}";
    }
  }

  /**
   * Buy action: initialState is required, while additionalKredits is optional and defaults to 0
   * both in getArguments and in its getter.
   */
  public static class ActionVisitAttractionFragmentToBuyKredits implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitAttractionFragmentToBuyKredits(BuyKreditsFragment.ScreenState initialState) {
      if (initialState == null) {
        throw new IllegalArgumentException("Argument \"initialState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("initialState", initialState);
    }

    /**
     * Stores the value boxed as a Long and returns this so the call can be chained; calling it
     * again replaces the earlier amount.
     */
    @SuppressWarnings("unchecked")
    public ActionVisitAttractionFragmentToBuyKredits setAdditionalKredits(
        long additionalKredits) {
      this.arguments.put("additionalKredits", additionalKredits);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_visitAttractionFragment_to_buyKredits;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When no amount was set, 0 is written, so the Bundle carries the additionalKredits key in
      // both cases.
      if (arguments.containsKey("additionalKredits")) {
        // Casting from Object to the primitive long unboxes the stored Long.
        long additionalKredits = (long) this.arguments.get("additionalKredits");
        __result.putLong("additionalKredits", additionalKredits);
      } else {
        __result.putLong("additionalKredits", 0L);
      }
      if (arguments.containsKey("initialState")) {
        BuyKreditsFragment.ScreenState initialState = (BuyKreditsFragment.ScreenState) this.arguments.get("initialState");
        if (Parcelable.class.isAssignableFrom(BuyKreditsFragment.ScreenState.class) || initialState == null) {
          __result.putParcelable("initialState", (Parcelable) Parcelable.class.cast(initialState));
        } else if (Serializable.class.isAssignableFrom(BuyKreditsFragment.ScreenState.class)) {
          __result.putSerializable("initialState", (Serializable) Serializable.class.cast(initialState));
        } else {
          throw new UnsupportedOperationException(BuyKreditsFragment.ScreenState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getAdditionalKredits() {
      // Uses the same default of 0 as getArguments, so the getter and the Bundle agree when
      // nothing was set.
      return arguments.containsKey("additionalKredits") ? (long) arguments.get("additionalKredits") : 0L;
    }

    @SuppressWarnings("unchecked")
    public BuyKreditsFragment.ScreenState getInitialState() {
      return (BuyKreditsFragment.ScreenState) arguments.get("initialState");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisitAttractionFragmentToBuyKredits that = (ActionVisitAttractionFragmentToBuyKredits) object;
      // getAdditionalKredits returns 0 when unset, so this presence check is what tells an
      // explicit 0 apart from an amount never set.
      if (arguments.containsKey("additionalKredits") != that.arguments.containsKey("additionalKredits")) {
        return false;
      }
      if (getAdditionalKredits() != that.getAdditionalKredits()) {
        return false;
      }
      if (arguments.containsKey("initialState") != that.arguments.containsKey("initialState")) {
        return false;
      }
      if (getInitialState() != null ? !getInitialState().equals(that.getInitialState()) : that.getInitialState() != null) {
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
      // Folds the 64-bit value into an int by XOR of its high and low halves: 5 gives 5, and 2^32
      // gives 1 because the high half 1 meets a low half of 0.
      result = 31 * result + (int) (getAdditionalKredits() ^ (getAdditionalKredits() >>> 32));
      result = 31 * result + (getInitialState() != null ? getInitialState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitAttractionFragmentToBuyKredits(actionId=" + getActionId() + "){"
          + "additionalKredits=" + getAdditionalKredits()
          + ", initialState=" + getInitialState()
          + "}";
    }
  }
}
