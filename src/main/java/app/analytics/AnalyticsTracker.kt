package app.analytics

import android.app.Application

/**
 * Interface for analytics tracking.
 */
interface AnalyticsTracker {
    /**
     * Initialize the analytics provider with configuration.
     */
    fun initialize(application: Application)

    /**
     * Track an analytics event.
     */
    fun trackEvent(event: AnalyticsEvent)

    /**
     * Track an analytics event with properties.
     */
    fun trackWithProperties(event: AnalyticsEvent, vararg properties: Pair<String, Any?>)

    /**
     * Enable or disable analytics tracking.
     */
    fun setTrackingEnabled(enabled: Boolean)
}
