// Stand-in for the XtremePush SDK's PushConnector (a push and analytics service, not rebuilt; its
// SDK is not on Maven Central): only the members the app calls. It registers for no pushes and
// sends nothing; each event hit is written to the log under the tag "XtremePush".
package ie.imobile.extremepush

import android.app.Application
import android.util.Log

class PushConnector private constructor(
    val application: Application,
    val messageResponseListener: MessageResponseListener?,
) {

    var subscribed = true
        private set

    fun hitEvent(event: String) {
        Log.i(TAG, "hitEvent $event")
    }

    fun hitEvent(event: String, values: Map<String, String>) {
        Log.i(TAG, "hitEvent $event ${values.toSortedMap()}")
    }

    fun setSubscription(subscribed: Boolean) {
        this.subscribed = subscribed
    }

    class Builder(private val appKey: String, private val projectNumber: String) {
        private var listener: MessageResponseListener? = null
        private var debugMode = false

        fun turnOnDebugMode(debugMode: Boolean) = apply { this.debugMode = debugMode }

        fun setMessageResponseListener(listener: MessageResponseListener) = apply { this.listener = listener }

        fun create(application: Application) {
            mPushConnector = PushConnector(application, listener)
        }
    }

    companion object {
        private const val TAG = "XtremePush"

        /** The connector that Builder.create made; reading it before then throws. */
        lateinit var mPushConnector: PushConnector
    }
}
