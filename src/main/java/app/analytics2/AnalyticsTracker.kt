package app.analytics2

import android.app.Application
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventNames
import app.analytics.Tracker

object AnalyticsTracker : Tracker {

    private var initialized = false

    /**
     * Only the first call runs the setup chain; later calls do nothing. The application must
     * implement af.f_2, or the cast throws.
     */
    override fun initialize(app: Application) {
        if (!initialized) {
            af.i_2.d_2("API_KEY_PLACEHOLDER", "PROJECT_NUMBER_PLACEHOLDER").g(true).h(app as af.f_2).c(app)
            initialized = true
        }
    }

    override fun trackWithProperties(event: AnalyticsEvent, vararg properties: Pair<String, String>) {
        // If keys repeat, the last value wins.
        val eventProperties: MutableMap<String, String> = HashMap()
        for (property in properties) {
            eventProperties[property.first] = property.second
        }

        af.i_2.s.B(AnalyticsEventNames.displayName(event), eventProperties)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        af.i_2.s.z(AnalyticsEventNames.displayName(event))
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        af.i_2.s.b0(enabled)
    }
}
