// Stand-in for the Segment-style analytics client that DefaultEventTracker sends every event to
// (an analytics service, not rebuilt): only the members the app calls. It sends nothing; each
// tracked event is written to the log under the tag "Analytics".
package tracking

import android.content.Context
import android.util.Log

class Analytics private constructor(val writeKey: String) {

    fun track(event: String, properties: AnalyticsParams?) {
        Log.i(TAG, "track $event ${properties ?: emptyMap<String, Any?>()}")
    }

    class Builder(context: Context, private val writeKey: String) {

        fun trackApplicationLifecycleEvents() = this

        fun recordScreenViews() = this

        fun build() = Analytics(writeKey)
    }

    companion object {
        private const val TAG = "Analytics"
        private var singleton: Analytics? = null

        @JvmStatic
        fun setSingletonInstance(analytics: Analytics) {
            singleton = analytics
        }
    }
}
