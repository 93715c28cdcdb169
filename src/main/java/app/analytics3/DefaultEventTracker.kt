/*
 * Sends each AppEvent to three sinks: the analytics client by event name and params, Kochava
 * through Tracker, and Facebook's AppEventsLogger. initialize must run before track, since both
 * loggers are lateinit and throw when used uninitialized. Kochava and Facebook pick their format
 * by matching the event's type.
 */
package app.analytics3

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.kochava.base.Tracker
import tracking.Analytics

class DefaultEventTracker(private val key: String) : EventTracker {

    lateinit var analytics: Analytics
    lateinit var fbAnalytics: AppEventsLogger

    private fun logFacebookEvent(event: AppEvent) {
        // Events without a Facebook name are skipped, and only the four matched types reach
        // Facebook.
        val name = event.fbEventName ?: return
        when (event) {
            is AppEvent.AddToWishlist -> fbAnalytics.logEvent(name, event.param.toBundle())
            is AppEvent.CreditsChosen -> fbAnalytics.logEvent(
                name,
                event.param.cart.value.toDouble(),
                event.param.getFbBundle()
            )
            is AppEvent.ViewVenue -> {
                fbAnalytics.logEvent(name, event.param.toBundle())
            }
            is AppEvent.RegistrationCompleted -> fbAnalytics.logEvent(name)
        }
    }

    private fun sendKochavaEvent(event: AppEvent) {
        when (event) {
            is AppEvent.AddToWishlist -> {
                Tracker.sendEvent(createEvent(3, null, event.param))
            }
            is AppEvent.CreditsChosen -> {
                Tracker.sendEvent(createEvent(null, "Checkout Start", event.param))
            }
            is AppEvent.OrderCompleted -> {
                Tracker.sendEvent(createEvent(6, null, event.param))
            }
            is AppEvent.RegistrationCompleted -> {
                // Built directly, so typed params are applied only when a param exists, and no
                // custom JSON is added.
                Tracker.sendEvent(Tracker.Event(event.eventName).apply {
                    event.param?.let { param -> applyParams(param) }
                })
            }
            is AppEvent.CallVenue -> {
                Tracker.sendEvent(Tracker.Event("Call Venue").addCustom(event.param.toJson()))
            }
            is AppEvent.AddCredit, is AppEvent.ViewVenue, is AppEvent.CouponApplied -> {
                // These events need a non-null param; a null one makes !! throw.
                Tracker.sendEvent(Tracker.Event(event.eventName).addCustom(event.param?.toJson()!!))
            }
            is AppEvent.Redemption -> {
                Tracker.sendEvent(createEvent(null, event.eventName, event.param))
            }
            is AppEvent.AddToCart -> {
                Tracker.sendEvent(createEvent(2, null, event.param))
            }
        }
    }

    override fun track(event: AppEvent) {
        // A throw from an earlier sink stops the later ones.
        analytics.track(event.eventName, event.param?.getAnalyticsParams())
        sendKochavaEvent(event)
        logFacebookEvent(event)
    }

    override fun initialize(context: Context) {
        // A repeat call returns early, keeping the first analytics instance and Facebook logger.
        if (::analytics.isInitialized) {
            return
        }

        analytics = Analytics
            .Builder(context, key)
            .trackApplicationLifecycleEvents()
            .recordScreenViews()
            .build()
        Analytics.setSingletonInstance(analytics)

        fbAnalytics = AppEventsLogger.newLogger(context)
    }
}
