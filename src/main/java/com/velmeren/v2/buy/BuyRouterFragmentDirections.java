/*
 * Builds the two navigation requests that leave the buy router screen. Moving to the add-kredits
 * screen needs no arguments, so that request is only an action id. Moving to the buy-kredits
 * screen goes through an action object that keeps a required ScreenState in a private map. That
 * object turns the map into the Bundle read by BuyKreditsFragmentArgs.fromBundle, and getActionId
 * names the route.
 */
package com.velmeren.v2.buy;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velmeren.R;

import java.io.Serializable;
import java.util.HashMap;

public class BuyRouterFragmentDirections {
    @NonNull
    public static NavDirections actionBuyRouterFragmentToAddKreditsFragment() {
        // ActionOnlyNavDirections carries just the id and an empty argument bundle.
        return new ActionOnlyNavDirections(R.id.action_buyRouterFragment_to_addKreditsFragment);
    }

    @NonNull
    public static ActionBuyRouterFragmentToBuyKreditsFragment actionBuyRouterFragmentToBuyKreditsFragment(@NonNull BuyKreditsFragment.ScreenState initialState) {
        // The private constructor rejects a null state with IllegalArgumentException before any
        // navigation happens.
        return new ActionBuyRouterFragmentToBuyKreditsFragment(initialState);
    }

    public static class ActionBuyRouterFragmentToBuyKreditsFragment implements NavDirections {
        /**
         * Holds arguments by name; in this class only the constructor writes to it, under the
         * "initialState" key.
         */
        @NonNull private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            @NonNull Bundle __result = new Bundle();
            // additionalKredits is written as 0L when the map has no entry, matching the default
            // that fromBundle applies on the receiving side.
            if (arguments.containsKey("additionalKredits")) {
                long additionalKredits = (long) arguments.get("additionalKredits");
                __result.putLong("additionalKredits", additionalKredits);
            } else {
                __result.putLong("additionalKredits", 0L);
            }
            if (arguments.containsKey("initialState")) {
                BuyKreditsFragment.ScreenState initialState = (BuyKreditsFragment.ScreenState) arguments.get("initialState");
                // Parcelable classes go through putParcelable and all others through
                // putSerializable, which enums satisfy. A ScreenState type that is neither is
                // reported with UnsupportedOperationException only at this point.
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
            // Uses the same 0L fallback as getArguments, so toString, equals and hashCode see the
            // value the bundle would carry.
            return arguments.containsKey("additionalKredits") ? (long) arguments.get("additionalKredits") : 0L;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public BuyKreditsFragment.ScreenState getInitialState() {
            return (BuyKreditsFragment.ScreenState) arguments.get("initialState");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBuyRouterFragmentToBuyKreditsFragment that = (ActionBuyRouterFragmentToBuyKreditsFragment) object;
            // Two actions are equal only if their key presence, values and action id all match;
            // the final id check compares the route itself.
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
            // Reduces the long to an int by XOR-ing its high and low words; for example, 3 stays
            // 3, and (1L << 32) + 3 becomes 2.
            result = 31 * result + (int)(getAdditionalKredits() ^ (getAdditionalKredits() >>> 32));
            result = 31 * result + (getInitialState() != null ? getInitialState().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        private ActionBuyRouterFragmentToBuyKreditsFragment(@NonNull BuyKreditsFragment.ScreenState initialState) {
            // Runtime guard that keeps a null state out of the map, because the @NonNull
            // annotation is not checked when the code runs.
            if (initialState == null) {
                throw new IllegalArgumentException("Argument \"initialState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("initialState", initialState);
        }

        @Override
        public int getActionId() {
            return R.id.action_buyRouterFragment_to_buyKreditsFragment;
        }

        @NonNull
        @Override
        public String toString() {
            return "ActionBuyRouterFragmentToBuyKreditsFragment(actionId=" + getActionId() + "){"
                    + "additionalKredits=" + getAdditionalKredits()
                    + ", initialState=" + getInitialState()
                    + "}";
        }
    }
}
