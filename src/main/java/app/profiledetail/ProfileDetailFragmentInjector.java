/*
 * Sets three fields on a ProfileDetailFragment by plain assignment: userStore, xtremePushManager
 * and analyticsProvider. The class cannot be instantiated, so callers use only the static methods.
 * Each field stays as it was until its own method runs.
 */
package app.profiledetail;

import app.analytics.AnalyticsTracker;
import app.analytics3.EventTracker;
import app.prefs.UserStore;

import com.velmeren.profile.details.ProfileDetailFragment;

/**
 * Members-injector of ProfileDetailFragment: each method writes one field.
 */
public final class ProfileDetailFragmentInjector {
  private ProfileDetailFragmentInjector() {
  }

  public static void injectUserStore(ProfileDetailFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectAnalyticsTracker(ProfileDetailFragment instance, AnalyticsTracker xtremePushManager) {
    instance.xtremePushManager = xtremePushManager;
  }

  public static void injectAnalytics(ProfileDetailFragment instance, EventTracker analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
