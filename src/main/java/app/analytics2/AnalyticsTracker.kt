package app.analytics2

import android.app.Application
import app.analytics.AnalyticsEvent
import app.analytics.displayName
import app.analytics.AnalyticsTracker as Tracker
import ie.imobile.extremepush.MessageResponseListener
import ie.imobile.extremepush.PushConnector

object AnalyticsTracker : Tracker {

    private var initialized = false

    /**
     * Only the first call runs the setup chain; later calls do nothing. The application must
     * implement MessageResponseListener, or the cast throws.
     */
    override fun initialize(app: Application) {
        if (!initialized) {
            PushConnector.Builder("API_KEY_PLACEHOLDER", "PROJECT_NUMBER_PLACEHOLDER").turnOnDebugMode(true).setMessageResponseListener(app as MessageResponseListener).create(app)
            initialized = true
        }
    }

    override fun trackWithProperties(event: AnalyticsEvent, vararg properties: Pair<String, Any?>) {
        // If keys repeat, the last value wins. Values go as text; a null value is left out.
        val eventProperties: MutableMap<String, String> = HashMap()
        for (property in properties) {
            property.second?.let { eventProperties[property.first] = it.toString() }
        }

        PushConnector.mPushConnector.hitEvent(event.displayName(), eventProperties)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        PushConnector.mPushConnector.hitEvent(event.displayName())
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        PushConnector.mPushConnector.setSubscription(enabled)
    }
}
