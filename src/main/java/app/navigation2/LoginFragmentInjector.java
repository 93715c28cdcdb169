/*
 * Static helpers that assign collaborators to LoginFragment fields: injectViewModel stores its
 * EventTracker argument in analyticsProvider, and injectNavigator stores its AnalyticsTracker
 * argument in another field of the fragment.
 */
package app.navigation2;

import com.velmeren.auth.LoginFragment;

import app.analytics.AnalyticsTracker;
import app.analytics3.EventTracker;

public final class LoginFragmentInjector {
  public static void injectViewModel(LoginFragment fragment, EventTracker viewModel) {
    fragment.analyticsProvider = viewModel;
  }

  public static void injectNavigator(LoginFragment fragment, AnalyticsTracker navigator) {
    fragment.xtremePushManager = navigator;
  }
}
