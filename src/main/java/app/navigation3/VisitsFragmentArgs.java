/*
 * Reads the single "bookingId" argument for the visits screen from a Bundle through fromBundle,
 * the only way to build an instance. The key must be present, but a null value is accepted, unlike
 * the attraction arguments, which reject a null id.
 */
package app.navigation3;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VisitsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private VisitsFragmentArgs() {
    }

    public static VisitsFragmentArgs fromBundle(Bundle bundle) {
        VisitsFragmentArgs visitsFragmentArgs = new VisitsFragmentArgs();
        bundle.setClassLoader(VisitsFragmentArgs.class.getClassLoader());
        // A missing key throws. A key present with a null value is stored as null, and
        // getBookingId then returns null.
        if (bundle.containsKey("bookingId")) {
            visitsFragmentArgs.arguments.put("bookingId", bundle.getString("bookingId"));
            return visitsFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue");
    }

    public String getBookingId() {
        return (String) this.arguments.get("bookingId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VisitsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        VisitsFragmentArgs visitsFragmentArgs = (VisitsFragmentArgs) obj;
        if (this.arguments.containsKey("bookingId") != visitsFragmentArgs.arguments.containsKey("bookingId")) {
            return false;
        }
        // Two null booking ids compare equal. A null on only one side falls to the last line and
        // gives false.
        if (getBookingId() != null) {
            return getBookingId().equals(visitsFragmentArgs.getBookingId());
        }
        return visitsFragmentArgs.getBookingId() == null;
    }

    public int hashCode() {
        // A null bookingId hashes to 31 + 0 = 31. Otherwise the result is 31 plus the string's
        // hash.
        return 31 + (getBookingId() != null ? getBookingId().hashCode() : 0);
    }

    public String toString() {
        return "VisitsFragmentArgs{bookingId=" + getBookingId() + "}";
    }
}
