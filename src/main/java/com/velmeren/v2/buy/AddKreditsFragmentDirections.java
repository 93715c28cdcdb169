/*
 * Builds the navigation request that moves from the add-kredits screen to the buy-kredits screen.
 * The static factory wraps a required ScreenState in an action object, and that object keeps its
 * arguments in a private map. The navigation component reads getActionId to find the destination
 * and getArguments to get the bundle handed to that screen. BuyKreditsFragmentArgs.fromBundle then
 * reads the same two keys back on the receiving side.
 */
package com.velmeren.v2.buy;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velmeren.R;

import java.io.Serializable;
import java.util.HashMap;

public class AddKreditsFragmentDirections {
    @NonNull
    public static ActionAddKreditsFragmentToBuyKreditsFragment actionAddKreditsFragmentToBuyKreditsFragment(@NonNull BuyKreditsFragment.ScreenState initialState) {
        // The null check runs in the private constructor, so this call fails at once with
        // IllegalArgumentException instead of failing later when the bundle is built.
        return new ActionAddKreditsFragmentToBuyKreditsFragment(initialState);
    }

    public static class ActionAddKreditsFragmentToBuyKreditsFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; in this class only the constructor writes to it, and
         * only under the "initialState" key.
         */
        @NonNull private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            @NonNull Bundle __result = new Bundle();
            // When the map has no entry, the bundle still carries additionalKredits as 0L, so the
            // receiving side reads the same value either way.
            if (arguments.containsKey("additionalKredits")) {
                long additionalKredits = (long) arguments.get("additionalKredits");
                __result.putLong("additionalKredits", additionalKredits);
            } else {
                __result.putLong("additionalKredits", 0L);
            }
            if (arguments.containsKey("initialState")) {
                BuyKreditsFragment.ScreenState initialState = (BuyKreditsFragment.ScreenState) arguments.get("initialState");
                // ScreenState is written as a Parcelable if its class implements Parcelable, and
                // otherwise as a Serializable, which also covers enums. A type that is neither
                // fails only here, when the bundle is built, with UnsupportedOperationException.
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
            // Uses the same 0L fallback as getArguments, so both views of the argument agree.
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
            ActionAddKreditsFragmentToBuyKreditsFragment that = (ActionAddKreditsFragmentToBuyKreditsFragment) object;
            // Two actions are equal only if they have the same key presence, the same values and
            // the same action id.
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
            // Folds the 64-bit count into an int by XOR-ing its high and low halves: 5 gives 5,
            // while 4294967296 (1L << 32) gives 1.
            result = 31 * result + (int)(getAdditionalKredits() ^ (getAdditionalKredits() >>> 32));
            result = 31 * result + (getInitialState() != null ? getInitialState().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        private ActionAddKreditsFragmentToBuyKreditsFragment(@NonNull BuyKreditsFragment.ScreenState initialState) {
            // The @NonNull annotation does not stop a null at runtime, so this check is what keeps
            // a null state out of the map and out of the bundle.
            if (initialState == null) {
                throw new IllegalArgumentException("Argument \"initialState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("initialState", initialState);
        }

        @Override
        public int getActionId() {
            return R.id.action_addKreditsFragment_to_buyKreditsFragment;
        }

        @NonNull
        @Override
        public String toString() {
            return "ActionAddKreditsFragmentToBuyKreditsFragment(actionId=" + getActionId() + "){"
                    + "additionalKredits=" + getAdditionalKredits()
                    + ", initialState=" + getInitialState()
                    + "}";
        }
    }
}
