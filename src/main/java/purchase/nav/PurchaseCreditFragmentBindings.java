/*
 * Assigns tracker objects to fields of a PurchaseCreditFragment from outside that class.
 */
package purchase.nav;

import com.velmeren.purchase.PurchaseCreditFragment;

import app.analytics3.EventTracker;
import app.analytics.AnalyticsTracker;

public final class PurchaseCreditFragmentBindings {

    public static void setEventTracker(PurchaseCreditFragment instance, EventTracker eventTracker) {
        instance.analytics = eventTracker;
    }

    public static void setAnalyticsTracker(PurchaseCreditFragment instance, AnalyticsTracker analyticsTracker) {
        // The AnalyticsTracker goes into the fragment's field named xtremePushManager.
        instance.xtremePushManager = analyticsTracker;
    }

}
