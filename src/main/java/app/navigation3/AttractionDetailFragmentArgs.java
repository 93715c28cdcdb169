/*
 * Reads the arguments handed to an attraction detail screen out of a Bundle into a map keyed by
 * argument name, and returns them through typed getters. The constructor is private, so fromBundle
 * is the only way to build an instance. It requires a non-null "attractionId" string. It stores
 * "attraction" and "location" as null when the bundle lacks them, so every returned instance holds
 * all three keys. equals, hashCode and toString all read through the same getters, so instances
 * built from bundles with equal values compare equal.
 */
package app.navigation3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.velmeren.api.entities.response.Attraction;
import com.velmeren.api.entities.response.Location;

import java.io.Serializable;
import java.util.HashMap;

public class AttractionDetailFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private AttractionDetailFragmentArgs() {
    }

    public static AttractionDetailFragmentArgs fromBundle(Bundle bundle) {
        AttractionDetailFragmentArgs attractionDetailFragmentArgs = new AttractionDetailFragmentArgs();
        // The Bundle must carry this class's loader before it is read, so it can unparcel
        // Attraction and Location, which are app classes.
        bundle.setClassLoader(AttractionDetailFragmentArgs.class.getClassLoader());
        // A missing key and a key that is present with a null value fail with different messages:
        // the first case reaches the final throw, the second the throw just above it.
        if (bundle.containsKey("attractionId")) {
            String string = bundle.getString("attractionId");
            if (string != null) {
                attractionDetailFragmentArgs.arguments.put("attractionId", string);
                if (bundle.containsKey("attraction")) {
                    // This test looks at the class, not the stored value, so it gives the same
                    // answer on every call. A key that is present with a null value passes through
                    // the cast as null.
                    if (Parcelable.class.isAssignableFrom(Attraction.class) || Serializable.class.isAssignableFrom(Attraction.class)) {
                        attractionDetailFragmentArgs.arguments.put("attraction", (Attraction) bundle.get("attraction"));
                    } else {
                        throw new UnsupportedOperationException(Attraction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    // An absent key is stored as an explicit null so that the containsKey checks
                    // in equals match for any two instances built here.
                    attractionDetailFragmentArgs.arguments.put("attraction", null);
                }
                if (bundle.containsKey("location")) {
                    if (Parcelable.class.isAssignableFrom(Location.class) || Serializable.class.isAssignableFrom(Location.class)) {
                        attractionDetailFragmentArgs.arguments.put("location", (Location) bundle.get("location"));
                    } else {
                        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    attractionDetailFragmentArgs.arguments.put("location", null);
                }
                return attractionDetailFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"attractionId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"attractionId\" is missing and does not have an android:defaultValue");
    }

    public Attraction getAttraction() {
        return (Attraction) this.arguments.get("attraction");
    }

    public String getAttractionId() {
        return (String) this.arguments.get("attractionId");
    }

    public Location getLocation() {
        return (Location) this.arguments.get("location");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison rather than instanceof, so an instance of a subclass is never
        // equal to one of this class.
        if (obj == null || AttractionDetailFragmentArgs.class != obj.getClass()) {
            return false;
        }
        AttractionDetailFragmentArgs attractionDetailFragmentArgs = (AttractionDetailFragmentArgs) obj;
        // Key presence is compared before each value, so an absent entry and a null entry are not
        // treated as the same.
        if (this.arguments.containsKey("attractionId") != attractionDetailFragmentArgs.arguments.containsKey("attractionId")) {
            return false;
        }
        if (getAttractionId() == null ? attractionDetailFragmentArgs.getAttractionId() != null : !getAttractionId().equals(attractionDetailFragmentArgs.getAttractionId())) {
            return false;
        }
        if (this.arguments.containsKey("attraction") != attractionDetailFragmentArgs.arguments.containsKey("attraction")) {
            return false;
        }
        if (getAttraction() == null ? attractionDetailFragmentArgs.getAttraction() != null : !getAttraction().equals(attractionDetailFragmentArgs.getAttraction())) {
            return false;
        }
        if (this.arguments.containsKey("location") != attractionDetailFragmentArgs.arguments.containsKey("location")) {
            return false;
        }
        if (getLocation() != null) {
            return getLocation().equals(attractionDetailFragmentArgs.getLocation());
        }
        return attractionDetailFragmentArgs.getLocation() == null;
    }

    public int hashCode() {
        int locationHash = 0;
        // Each field is folded in with a factor of 31 and a null field counts as 0. With all three
        // fields null this gives (0 + 31) * 31 + 0 = 961, and the return line then gives 961 * 31
        // + 0 = 29791.
        int hashCode = (((getAttractionId() != null ? getAttractionId().hashCode() : 0) + 31) * 31) + (getAttraction() != null ? getAttraction().hashCode() : 0);
        if (getLocation() != null) {
            locationHash = getLocation().hashCode();
        }
        return (hashCode * 31) + locationHash;
    }

    public String toString() {
        return "AttractionsDetailFragmentArgs{attractionId=" + getAttractionId() + ", attraction=" + getAttraction() + ", location=" + getLocation() + "}";
    }
}
