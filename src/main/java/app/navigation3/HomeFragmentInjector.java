/*
 * Sets dependencies directly on HomeFragment fields. injectAnalytics stores its EventTracker in
 * the fragment's sessionStore field.
 */
package app.navigation3;

import com.velmeren.home.HomeFragment;

import app.analytics.AnalyticsTracker;
import app.analytics3.EventTracker;

public final class HomeFragmentInjector {
    public static void injectAnalyticsTracker(HomeFragment homeFragment, AnalyticsTracker analyticsTracker) {
        homeFragment.analyticsTracker = analyticsTracker;
    }

    public static void injectAnalytics(HomeFragment homeFragment, EventTracker sessionStore) {
        homeFragment.sessionStore = sessionStore;
    }
}
