/*
 * Builds the navigation actions that leave the home screen. Two carry no arguments and use
 * ActionOnlyNavDirections. The login action takes a destination screen string and an optional
 * shouldRevertAfterSuccess flag that defaults to false. The attraction detail action requires a
 * non-null attractionId and takes an optional attraction and location. It uses the same
 * attraction_detail_event id and the same bundle layout as the event action in
 * AttractionDetailFragmentDirections, so both feed the same argument reader. Each nested action
 * keeps its arguments in a private map that getArguments turns into a Bundle.
 */
package app.navigation3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velmeren.R;
import com.velmeren.api.entities.response.Attraction;
import com.velmeren.api.entities.response.Location;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
    public static NavDirections actionHomeFragmentToBuyRouterFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_buyRouterFragment);
    }

    public static NavDirections actionHomeFragmentToHomeFilterBottomSheet() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_homeFilterBottomSheet);
    }

    public static HomeAttractionDetailEventAction attractionDetailEvent(String str) {
        return new HomeAttractionDetailEventAction(str);
    }

    /**
     * destinationScreen is not null-checked. A null is stored and written into the bundle as a
     * null string.
     */
    public static MoveToLoginAction moveToLogin(String str) {
        return new MoveToLoginAction(str);
    }

    public static class MoveToLoginAction implements NavDirections {
        private final HashMap arguments;

        private MoveToLoginAction(String str) {
            this.arguments = new HashMap();
            // The key is always stored, so getArguments always writes destinationScreen even when
            // it is null.
            this.arguments.put("destinationScreen", str);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("destinationScreen")) {
                bundle.putString("destinationScreen", (String) this.arguments.get("destinationScreen"));
            }
            if (this.arguments.containsKey("shouldRevertAfterSuccess")) {
                bundle.putBoolean("shouldRevertAfterSuccess", ((Boolean) this.arguments.get("shouldRevertAfterSuccess")).booleanValue());
            } else {
                // The default is written when the setter was never called, so the login screen
                // always gets a boolean for this key.
                bundle.putBoolean("shouldRevertAfterSuccess", false);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.move_to_login;
        }

        public String getDestinationScreen() {
            return (String) this.arguments.get("destinationScreen");
        }

        /**
         * Returns false, the same default as getArguments, until setShouldRevertAfterSuccess is
         * called and the map gets an entry. equals, hashCode and toString also call this getter.
         */
        public boolean getShouldRevertAfterSuccess() {
            // A missing entry returns null from the map, and Boolean.TRUE.equals(null) is false.
            // This gives the default without unboxing a null.
            return Boolean.TRUE.equals(this.arguments.get("shouldRevertAfterSuccess"));
        }

        /**
         * Returns this so the flag can be chained onto moveToLogin(...).
         */
        public MoveToLoginAction setShouldRevertAfterSuccess(boolean z) {
            this.arguments.put("shouldRevertAfterSuccess", Boolean.valueOf(z));
            return this;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || MoveToLoginAction.class != obj.getClass()) {
                return false;
            }
            MoveToLoginAction moveToLoginAction = (MoveToLoginAction) obj;
            if (this.arguments.containsKey("destinationScreen") != moveToLoginAction.arguments.containsKey("destinationScreen")) {
                return false;
            }
            if (getDestinationScreen() == null ? moveToLoginAction.getDestinationScreen() != null : !getDestinationScreen().equals(moveToLoginAction.getDestinationScreen())) {
                return false;
            }
            // An action that never had the setter called differs from one given
            // setShouldRevertAfterSuccess(false), although both write false into the bundle.
            if (this.arguments.containsKey("shouldRevertAfterSuccess") != moveToLoginAction.arguments.containsKey("shouldRevertAfterSuccess")) {
                return false;
            }
            if (getShouldRevertAfterSuccess() == moveToLoginAction.getShouldRevertAfterSuccess() && getActionId() == moveToLoginAction.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // With a null destination and the flag false, the part before the action id is ((0 +
            // 31) * 31 + 0) * 31 = 29791. A true flag adds 31 to that.
            return (((((getDestinationScreen() != null ? getDestinationScreen().hashCode() : 0) + 31) * 31) + (getShouldRevertAfterSuccess() ? 1 : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "MoveToLogin(actionId=" + getActionId() + "){destinationScreen=" + getDestinationScreen() + ", shouldRevertAfterSuccess=" + getShouldRevertAfterSuccess() + "}";
        }
    }

    public static class HomeAttractionDetailEventAction implements NavDirections {
        private final HashMap arguments;

        /**
         * A null attractionId throws here, before any navigation can use the action.
         */
        private HomeAttractionDetailEventAction(String str) {
            this.arguments = new HashMap();
            if (str != null) {
                this.arguments.put("attractionId", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"attractionId\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("attractionId")) {
                bundle.putString("attractionId", (String) this.arguments.get("attractionId"));
            }
            if (this.arguments.containsKey("attraction")) {
                Attraction attraction = (Attraction) this.arguments.get("attraction");
                // Parcelable is tried before Serializable. A stored null attraction takes this
                // branch, because casting null to Parcelable succeeds.
                if (Parcelable.class.isAssignableFrom(Attraction.class) || attraction == null) {
                    bundle.putParcelable("attraction", (Parcelable) Parcelable.class.cast(attraction));
                } else if (Serializable.class.isAssignableFrom(Attraction.class)) {
                    bundle.putSerializable("attraction", (Serializable) Serializable.class.cast(attraction));
                } else {
                    throw new UnsupportedOperationException(Attraction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset attraction is still written as a present key with a null value,
                // matching what a reader gets when null was set.
                bundle.putSerializable("attraction", null);
            }
            if (this.arguments.containsKey("location")) {
                Location location = (Location) this.arguments.get("location");
                if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
                    bundle.putParcelable("location", (Parcelable) Parcelable.class.cast(location));
                } else if (Serializable.class.isAssignableFrom(Location.class)) {
                    bundle.putSerializable("location", (Serializable) Serializable.class.cast(location));
                } else {
                    throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The same explicit-null default applies to an unset location.
                bundle.putSerializable("location", null);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.attraction_detail_event;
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
            if (obj == null || HomeAttractionDetailEventAction.class != obj.getClass()) {
                return false;
            }
            HomeAttractionDetailEventAction homeAttractionDetailEventAction = (HomeAttractionDetailEventAction) obj;
            if (this.arguments.containsKey("attractionId") != homeAttractionDetailEventAction.arguments.containsKey("attractionId")) {
                return false;
            }
            if (getAttractionId() == null ? homeAttractionDetailEventAction.getAttractionId() != null : !getAttractionId().equals(homeAttractionDetailEventAction.getAttractionId())) {
                return false;
            }
            if (this.arguments.containsKey("attraction") != homeAttractionDetailEventAction.arguments.containsKey("attraction")) {
                return false;
            }
            if (getAttraction() == null ? homeAttractionDetailEventAction.getAttraction() != null : !getAttraction().equals(homeAttractionDetailEventAction.getAttraction())) {
                return false;
            }
            if (this.arguments.containsKey("location") != homeAttractionDetailEventAction.arguments.containsKey("location")) {
                return false;
            }
            // Reached only after attractionId and attraction match. The final action id comparison
            // always holds between two instances of this class.
            if (getLocation() == null ? homeAttractionDetailEventAction.getLocation() == null : getLocation().equals(homeAttractionDetailEventAction.getLocation())) {
                return getActionId() == homeAttractionDetailEventAction.getActionId();
            }
            return false;
        }

        /**
         * A null argument still creates the key, which makes this action unequal to one where
         * setAttraction was never called.
         */
        public HomeAttractionDetailEventAction setAttraction(Attraction attraction) {
            this.arguments.put("attraction", attraction);
            return this;
        }

        public HomeAttractionDetailEventAction setLocation(Location location) {
            this.arguments.put("location", location);
            return this;
        }

        public int hashCode() {
            // attractionId, attraction and location are folded with factor 31, with 0 for null,
            // and then the action id is added on the return line.
            int hashCode = (((((getAttractionId() != null ? getAttractionId().hashCode() : 0) + 31) * 31) + (getAttraction() != null ? getAttraction().hashCode() : 0)) * 31) + (getLocation() != null ? getLocation().hashCode() : 0);
            return (hashCode * 31) + getActionId();
        }

        public String toString() {
            return "AttractionDetailEvent(actionId=" + getActionId() + "){attractionId=" + getAttractionId() + ", attraction=" + getAttraction() + ", location=" + getLocation() + "}";
        }
    }
}
