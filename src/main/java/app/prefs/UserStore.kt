/*
 * Stores per-user flags and the signed-in profile through TypedPrefs, with the profile kept as
 * Gson JSON under one key. The flags are read back through contains, and clearUserData resets the
 * sign-in state.
 */
package app.prefs

import app.model.User
import com.google.gson.Gson

class UserStore(
  keyValueStore: KeyValueStore,
  gson: Gson,
  private val authStore: AuthStore
) : TypedPrefs(keyValueStore, gson) {

  fun hasNotificationsEnabled() = keyValueStore.contains(HAS_NOTIFICATION_SETUP)

  fun hasSeenOnboarding() = keyValueStore.contains(HAS_SEEN_ONBOARDING)

  fun isHomeFirstTimeVideoPresented() = keyValueStore.contains(HOME_FIRST_TIME_VIDEO_PRESENTED)

  /**
   * Returns null when the key is missing or holds an empty string; otherwise it parses the JSON
   * into a User.
   */
  fun getUserProfile(): User? = keyValueStore.getString(USER_PROFILE)?.let {
    if (it.isNotEmpty()) gson.fromJson(it, User::class.java)
    else null
  }

  fun wasNotificationSetup() = keyValueStore.contains(WAS_NOTIFICATION_SETUP)

  fun setHasBoughtPasses(hasBoughtPasses: Boolean) = putValue(HAS_BOUGHT_PASSES, hasBoughtPasses)

  fun setNotificationsEnabled(enabled: Boolean) = putValue(HAS_NOTIFICATION_SETUP, enabled)

  fun setHasSeenOnboarding(enabled: Boolean) = putValue(HAS_SEEN_ONBOARDING, enabled)

  fun setHomeFirstTimeVideoPresented(presented: Boolean) = putValue(HOME_FIRST_TIME_VIDEO_PRESENTED, presented)

  /**
   * Passing null removes the key, so getUserProfile then returns null.
   */
  fun setUserProfile(user: User?) = putValue(USER_PROFILE, user)

  fun setNotificationSetup(wasSetup: Boolean) = putValue(WAS_NOTIFICATION_SETUP, wasSetup)

  /**
   * Clearing the token through AuthStore also emits false to its observers when a token was set.
   */
  fun clearUserData() {
    authStore.setAuthToken(null)
    setUserProfile(null)
    setHasBoughtPasses(false)
  }

  companion object {
    private const val HOME_FIRST_TIME_VIDEO_PRESENTED = "home_first_time_video_already_presented"
    private const val HAS_NOTIFICATION_SETUP = "has_notifications_enabled"
    private const val HAS_BOUGHT_PASSES = "has_bought_passes"
    private const val HAS_SEEN_ONBOARDING = "has_seen_onboarding"
    private const val USER_PROFILE = "user_profile"
    private const val WAS_NOTIFICATION_SETUP = "was_notification_setup"
  }
}
