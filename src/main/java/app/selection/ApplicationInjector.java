/*
 * Assigns fields of an already created VelmerenApplication directly, and each method takes the
 * instance and one value. The class has a private constructor and holds no state. The order of the
 * calls does not matter, since the three methods write different fields.
 */
package app.selection;

import android.content.SharedPreferences;

import app.analytics.AnalyticsTracker;
import app.analytics3.EventTracker;

import com.velmeren.core.VelmerenApplication;

/**
 * Members-injector of VelmerenApplication: its two trackers and the app's preferences.
 */
public final class ApplicationInjector {
  private ApplicationInjector() {
  }

  public static void injectEventTracker(VelmerenApplication instance, EventTracker analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectAnalyticsTracker(VelmerenApplication instance, AnalyticsTracker pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectSharedPreferences(VelmerenApplication instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
