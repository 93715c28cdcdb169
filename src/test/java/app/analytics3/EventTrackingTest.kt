/*
 * Checks under Robolectric that one venue view, sent once through the event tracker and once
 * through the push analytics tracker, reaches each logging backend. The test reads each backend's
 * output by its log tag. Each tracker is initialised with the Robolectric application before use.
 * Each expected string fixes the event name and the properties exactly, including their order.
 */
package app.analytics3

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import ie.imobile.extremepush.MessageResponseListener
import ie.imobile.extremepush.api.model.Message
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The push tracker needs an Application that listens for push responses, as VelmerenApplication does. */
class PushListeningApplication : Application(), MessageResponseListener {
    /**
     * Ignores every response; the override only gives the application that listener type.
     */
    override fun messageResponseReceived(
        message: Message?,
        responsePayload: HashMap<String, String>?,
        uiReference: WeakReference<Context>?,
    ) = Unit
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PushListeningApplication::class)
class EventTrackingTest {

    /**
     * Returns messages only, in the order they were logged, so the assertions also fix how many
     * times each tag logged.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun trackedEventReachesTheTrackers() {
        val application = RuntimeEnvironment.getApplication()
        // As NetworkModule.provideCacheStore and VelmerenApplication.onCreate wire them.
        val analyticsProvider: EventTracker = DefaultEventTracker("product-group")
        val pushManager: AnalyticsTracker = app.analytics2.AnalyticsTracker
        analyticsProvider.initialize(application)
        pushManager.initialize(application)

        analyticsProvider.track(AppEvent.ViewVenue(venue = Venue("Tower", "attraction", "a1")))
        // With coupon_name null, the expected push log below holds only venue_id, so a null
        // property does not reach that tracker.
        pushManager.trackWithProperties(AnalyticsEvent.VIEW_VENUE, "venue_id" to "a1", "coupon_name" to null)

        assertEquals(
            listOf("track View Venue {product_id=a1, name=Tower, type=attraction, item_id=a1}"),
            logged("Analytics"),
        )
        assertEquals(
            listOf("event View Venue {\"venue_type\":\"attraction\",\"venue_name\":\"Tower\",\"venue_id\":\"a1\"}"),
            logged("Kochava"),
        )
        // The same event also reaches this logger under its own names, with a GBP currency that
        // the event never set.
        assertEquals(
            listOf("fb_mobile_content_view {fb_content=Tower, fb_content_id=a1, fb_content_type=attraction, fb_currency=GBP}"),
            logged("AppEventsLogger"),
        )
        assertEquals(listOf("hitEvent View Venue {venue_id=a1}"), logged("XtremePush"))
    }
}
