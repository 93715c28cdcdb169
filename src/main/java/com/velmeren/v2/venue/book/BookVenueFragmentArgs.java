/*
 * Reads the booking screen's single required argument, venueArgs, out of the Bundle the screen was
 * opened with. fromBundle is the only way to build an instance. It either returns one that holds a
 * non-null BookVenueFragment.Arguments or throws, so getVenueArgs can cast without checks. equals,
 * hashCode and toString all go through that one value.
 */
package com.velmeren.v2.venue.book;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BookVenueFragmentArgs implements NavArgs {
    @NonNull private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private BookVenueFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static BookVenueFragmentArgs fromBundle(@NonNull Bundle bundle) {
        @NonNull BookVenueFragmentArgs __result = new BookVenueFragmentArgs();
        // Gives the Bundle this class's loader so it can unmarshal the app-defined Arguments type.
        bundle.setClassLoader(BookVenueFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("venueArgs")) {
            // Fails early with UnsupportedOperationException if Arguments can be stored neither as
            // a Parcelable nor as a Serializable.
            if (!Parcelable.class.isAssignableFrom(BookVenueFragment.Arguments.class) && !Serializable.class.isAssignableFrom(BookVenueFragment.Arguments.class)) {
                throw new UnsupportedOperationException(BookVenueFragment.Arguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            BookVenueFragment.Arguments venueArgs = (BookVenueFragment.Arguments) bundle.get("venueArgs");
            if (venueArgs == null) {
                throw new IllegalArgumentException("Argument \"venueArgs\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("venueArgs", venueArgs);
        } else {
            // venueArgs has no default value, so a missing key is an error rather than a fallback.
            throw new IllegalArgumentException("Required argument \"venueArgs\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BookVenueFragment.Arguments getVenueArgs() {
        return (BookVenueFragment.Arguments) arguments.get("venueArgs");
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
        BookVenueFragmentArgs that = (BookVenueFragmentArgs) object;
        // Equality checks key presence first and then compares the values with Arguments.equals.
        if (arguments.containsKey("venueArgs") != that.arguments.containsKey("venueArgs")) {
            return false;
        }
        if (getVenueArgs() != null ? !getVenueArgs().equals(that.getVenueArgs()) : that.getVenueArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and multiplies by 31, the same pattern as the other argument classes; a
        // null value would contribute 0.
        result = 31 * result + (getVenueArgs() != null ? getVenueArgs().hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "BookVenueFragmentArgs{"
                + "venueArgs=" + getVenueArgs()
                + "}";
    }
}
