/*
 * Rebuilds the buy-kredits screen's arguments from the Bundle it was opened with, reversing
 * getArguments in the Directions actions. fromBundle is the only way to get an instance. It fills
 * the map with additionalKredits, defaulting to 0, and the required initialState, and throws if
 * initialState is absent or null. Because of that, the getters can cast without further checks.
 */
package com.velmeren.v2.buy;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BuyKreditsFragmentArgs implements NavArgs {
    @NonNull private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private BuyKreditsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static BuyKreditsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        @NonNull BuyKreditsFragmentArgs __result = new BuyKreditsFragmentArgs();
        // Setting the class loader lets the Bundle unmarshal the app's ScreenState class when it
        // is read back as a Parcelable or Serializable.
        bundle.setClassLoader(BuyKreditsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("additionalKredits")) {
            long additionalKredits;
            additionalKredits = bundle.getLong("additionalKredits");
            __result.arguments.put("additionalKredits", additionalKredits);
        } else {
            // Storing 0L when the key is absent keeps getAdditionalKredits from unboxing null,
            // because that getter has no fallback of its own.
            __result.arguments.put("additionalKredits", 0L);
        }
        if (bundle.containsKey("initialState")) {
            // This check runs before the read, so a ScreenState that is neither Parcelable nor
            // Serializable fails with a clear UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(BuyKreditsFragment.ScreenState.class) && !Serializable.class.isAssignableFrom(BuyKreditsFragment.ScreenState.class)) {
                throw new UnsupportedOperationException(BuyKreditsFragment.ScreenState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            BuyKreditsFragment.ScreenState initialState = (BuyKreditsFragment.ScreenState) bundle.get("initialState");
            if (initialState == null) {
                throw new IllegalArgumentException("Argument \"initialState\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("initialState", initialState);
        } else {
            // initialState has no default, so a bundle without it is rejected outright.
            throw new IllegalArgumentException("Required argument \"initialState\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getAdditionalKredits() {
        return (long) arguments.get("additionalKredits");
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
        BuyKreditsFragmentArgs that = (BuyKreditsFragmentArgs) object;
        // Unlike the action classes, equality here compares no action id; only the two argument
        // values matter.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Same folding as in the action classes: the long's upper 32 bits are XOR-ed into the
        // lower ones, so 1L << 32 hashes like 1.
        result = 31 * result + (int)(getAdditionalKredits() ^ (getAdditionalKredits() >>> 32));
        result = 31 * result + (getInitialState() != null ? getInitialState().hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "BuyKreditsFragmentArgs{"
                + "additionalKredits=" + getAdditionalKredits()
                + ", initialState=" + getInitialState()
                + "}";
    }
}
