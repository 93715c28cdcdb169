/*
 * Builds the navigation actions that lead away from the attraction detail screen. Each static
 * factory returns a NavDirections that pairs an action id resource with a Bundle of arguments. The
 * buy action has no arguments, so it uses the library's ActionOnlyNavDirections. The other four
 * are nested classes that keep their arguments in a private map: the constructor fills in required
 * values and chained setters add optional ones. The navigation controller reads getActionId and
 * getArguments, and getArguments turns the map into a Bundle, writing a default for some optional
 * arguments that were never set. equals and hashCode cover the action id as well as the arguments.
 */
package app.navigation3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velmeren.R;
import com.velmeren.api.entities.response.Attraction;
import com.velmeren.api.entities.response.Location;
import com.velmeren.core.redemption.wrappers.RedemptionArguments;

import java.io.Serializable;
import java.util.HashMap;

public class AttractionDetailFragmentDirections {
    public static NavDirections actionAttractionDetailFragmentToBuyFragment() {
        return new ActionOnlyNavDirections(R.id.action_attractionDetailFragment_to_buyFragment);
    }

    /**
     * A null redemptionArguments makes the constructor throw IllegalArgumentException, so the
     * action never exists without this argument.
     */
    public static VisitDetailAction actionAttractionDetailFragmentToVisitDetailFragment(RedemptionArguments redemptionArguments) {
        return new VisitDetailAction(redemptionArguments);
    }

    /**
     * attractionId must not be null. attraction and location are optional and are added through
     * setters on the returned action before navigating.
     */
    public static AttractionDetailEventAction attractionDetailEvent(String str) {
        return new AttractionDetailEventAction(str);
    }

    /**
     * bookingId is not null-checked. A null is stored and later written into the bundle as a null
     * string.
     */
    public static DisplayHistoryAction displayHistory(String str) {
        return new DisplayHistoryAction(str);
    }

    /**
     * There are no required arguments here. guestVisible counts as true unless setGuestVisible is
     * called on the returned action.
     */
    public static OnNotLoggedInVisitAction onNotLoggedInVisit() {
        return new OnNotLoggedInVisitAction();
    }

    public static class VisitDetailAction implements NavDirections {
        /**
         * Holds only "redemptionArguments", which the constructor always puts in, so the
         * containsKey check in getArguments is always true.
         */
        private final HashMap arguments;

        private VisitDetailAction(RedemptionArguments redemptionArguments) {
            this.arguments = new HashMap();
            if (redemptionArguments != null) {
                this.arguments.put("redemptionArguments", redemptionArguments);
                return;
            }
            throw new IllegalArgumentException("Argument \"redemptionArguments\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("redemptionArguments")) {
                RedemptionArguments redemptionArguments = (RedemptionArguments) this.arguments.get("redemptionArguments");
                // Parcelable is tried first, so a class that implements both interfaces is written
                // as a Parcelable. A null value also takes this branch, because casting null to
                // Parcelable succeeds.
                if (Parcelable.class.isAssignableFrom(RedemptionArguments.class) || redemptionArguments == null) {
                    bundle.putParcelable("redemptionArguments", (Parcelable) Parcelable.class.cast(redemptionArguments));
                } else if (Serializable.class.isAssignableFrom(RedemptionArguments.class)) {
                    bundle.putSerializable("redemptionArguments", (Serializable) Serializable.class.cast(redemptionArguments));
                } else {
                    // Reached only when RedemptionArguments implements neither interface. That is
                    // a fact about the class, so it fails on every call or on none.
                    throw new UnsupportedOperationException(RedemptionArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_attractionDetailFragment_to_visitDetailFragment;
        }

        public RedemptionArguments getRedemptionArguments() {
            return (RedemptionArguments) this.arguments.get("redemptionArguments");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || VisitDetailAction.class != obj.getClass()) {
                return false;
            }
            VisitDetailAction visitDetailAction = (VisitDetailAction) obj;
            if (this.arguments.containsKey("redemptionArguments") != visitDetailAction.arguments.containsKey("redemptionArguments")) {
                return false;
            }
            // The action id is a constant for this class, so once the arguments match, the id
            // comparison holds for any two instances.
            if (getRedemptionArguments() == null ? visitDetailAction.getRedemptionArguments() == null : getRedemptionArguments().equals(visitDetailAction.getRedemptionArguments())) {
                return getActionId() == visitDetailAction.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Same scheme as the other hashes: the argument's hash, or 0 for null, plus 31, times
            // 31, plus the action id.
            return (((getRedemptionArguments() != null ? getRedemptionArguments().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ActionAttractionDetailFragmentToVisitDetailFragment(actionId=" + getActionId() + "){redemptionArguments=" + getRedemptionArguments() + "}";
        }
    }

    public static class OnNotLoggedInVisitAction implements NavDirections {
        /**
         * Stays empty until setGuestVisible is called. The getter and getArguments both fall back
         * to true when the entry is absent.
         */
        private final HashMap arguments;

        private OnNotLoggedInVisitAction() {
            this.arguments = new HashMap();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("guestVisible")) {
                bundle.putBoolean("guestVisible", ((Boolean) this.arguments.get("guestVisible")).booleanValue());
            } else {
                // The default is written so the receiving screen always finds a guestVisible
                // value, even if no setter was called.
                bundle.putBoolean("guestVisible", true);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.on_not_logged_in_visit;
        }

        /**
         * Until setGuestVisible is called the map has no entry, and the getter returns the same
         * default of true that getArguments writes. equals, hashCode and toString reach this
         * getter too.
         */
        public boolean getGuestVisible() {
            if (!this.arguments.containsKey("guestVisible")) {
                return true;
            }
            return ((Boolean) this.arguments.get("guestVisible")).booleanValue();
        }

        /**
         * Returns this so the call can be chained on the result of onNotLoggedInVisit().
         */
        public OnNotLoggedInVisitAction setGuestVisible(boolean z) {
            this.arguments.put("guestVisible", Boolean.valueOf(z));
            return this;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || OnNotLoggedInVisitAction.class != obj.getClass()) {
                return false;
            }
            OnNotLoggedInVisitAction onNotLoggedInVisitAction = (OnNotLoggedInVisitAction) obj;
            // An action whose setter was never called is not equal to one where
            // setGuestVisible(true) was called, even though both report true and write true into
            // the bundle. Their hashCodes still match.
            if (this.arguments.containsKey("guestVisible") != onNotLoggedInVisitAction.arguments.containsKey("guestVisible")) {
                return false;
            }
            if (getGuestVisible() == onNotLoggedInVisitAction.getGuestVisible() && getActionId() == onNotLoggedInVisitAction.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // true adds 1 and false adds 0, so the part before the action id is (1 + 31) * 31 =
            // 992 or (0 + 31) * 31 = 961.
            return (((getGuestVisible() ? 1 : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "OnNotLoggedInVisit(actionId=" + getActionId() + "){guestVisible=" + getGuestVisible() + "}";
        }
    }

    public static class AttractionDetailEventAction implements NavDirections {
        /**
         * attractionId always comes from the constructor. "attraction" and "location" appear only
         * after their setters run, and a setter may store a null value.
         */
        private final HashMap arguments;

        private AttractionDetailEventAction(String str) {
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
                // Parcelable is tried first. A null attraction stored through setAttraction(null)
                // also goes through putParcelable as null.
                if (Parcelable.class.isAssignableFrom(Attraction.class) || attraction == null) {
                    bundle.putParcelable("attraction", (Parcelable) Parcelable.class.cast(attraction));
                } else if (Serializable.class.isAssignableFrom(Attraction.class)) {
                    bundle.putSerializable("attraction", (Serializable) Serializable.class.cast(attraction));
                } else {
                    throw new UnsupportedOperationException(Attraction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When setAttraction was never called, the bundle still gets the key with a null
                // value. A reader then finds the key present and reads null, the same as when null
                // was set.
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
                // Same as the attraction branch: an unset location is still written as a present
                // key with a null value.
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
            if (obj == null || AttractionDetailEventAction.class != obj.getClass()) {
                return false;
            }
            AttractionDetailEventAction attractionDetailEventAction = (AttractionDetailEventAction) obj;
            if (this.arguments.containsKey("attractionId") != attractionDetailEventAction.arguments.containsKey("attractionId")) {
                return false;
            }
            if (getAttractionId() == null ? attractionDetailEventAction.getAttractionId() != null : !getAttractionId().equals(attractionDetailEventAction.getAttractionId())) {
                return false;
            }
            // As with the other optional arguments, never setting attraction and setting it to
            // null make the actions unequal, even though their bundles hold the same values.
            if (this.arguments.containsKey("attraction") != attractionDetailEventAction.arguments.containsKey("attraction")) {
                return false;
            }
            if (getAttraction() == null ? attractionDetailEventAction.getAttraction() != null : !getAttraction().equals(attractionDetailEventAction.getAttraction())) {
                return false;
            }
            if (this.arguments.containsKey("location") != attractionDetailEventAction.arguments.containsKey("location")) {
                return false;
            }
            if (getLocation() == null ? attractionDetailEventAction.getLocation() == null : getLocation().equals(attractionDetailEventAction.getLocation())) {
                return getActionId() == attractionDetailEventAction.getActionId();
            }
            return false;
        }

        /**
         * null is accepted and stored as a present key, which changes equality but not the bundle
         * contents.
         */
        public AttractionDetailEventAction setAttraction(Attraction attraction) {
            this.arguments.put("attraction", attraction);
            return this;
        }

        public AttractionDetailEventAction setLocation(Location location) {
            this.arguments.put("location", location);
            return this;
        }

        public int hashCode() {
            // Folds attractionId, attraction and location in that order with factor 31, with 0 for
            // each null, then folds in the action id. With all three null the part before the
            // action id is 29791 * 31 = 923521.
            int hashCode = (((((getAttractionId() != null ? getAttractionId().hashCode() : 0) + 31) * 31) + (getAttraction() != null ? getAttraction().hashCode() : 0)) * 31) + (getLocation() != null ? getLocation().hashCode() : 0);
            return (hashCode * 31) + getActionId();
        }

        public String toString() {
            return "AttractionDetailEvent(actionId=" + getActionId() + "){attractionId=" + getAttractionId() + ", attraction=" + getAttraction() + ", location=" + getLocation() + "}";
        }
    }

    public static class DisplayHistoryAction implements NavDirections {
        private final HashMap arguments;

        /**
         * There is no null check, so the key is always present. getArguments always writes
         * bookingId, possibly as null.
         */
        private DisplayHistoryAction(String str) {
            this.arguments = new HashMap();
            this.arguments.put("bookingId", str);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("bookingId")) {
                bundle.putString("bookingId", (String) this.arguments.get("bookingId"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.display_history;
        }

        public String getBookingId() {
            return (String) this.arguments.get("bookingId");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || DisplayHistoryAction.class != obj.getClass()) {
                return false;
            }
            DisplayHistoryAction displayHistoryAction = (DisplayHistoryAction) obj;
            if (this.arguments.containsKey("bookingId") != displayHistoryAction.arguments.containsKey("bookingId")) {
                return false;
            }
            // Two null booking ids are equal, and a null on only one side is not.
            if (getBookingId() == null ? displayHistoryAction.getBookingId() != null : !getBookingId().equals(displayHistoryAction.getBookingId())) {
                return false;
            }
            if (getActionId() == displayHistoryAction.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // A null bookingId contributes 0, so that case hashes to 961 plus the action id.
            return (((getBookingId() != null ? getBookingId().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "DisplayHistory(actionId=" + getActionId() + "){bookingId=" + getBookingId() + "}";
        }
    }
}
