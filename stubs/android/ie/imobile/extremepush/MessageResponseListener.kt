// Stand-in for the XtremePush SDK's listener for a user's response to a push (push service, not
// rebuilt): the app's Application implements it to track push opens.
package ie.imobile.extremepush

import android.content.Context
import ie.imobile.extremepush.api.model.Message
import java.lang.ref.WeakReference
import java.util.HashMap

interface MessageResponseListener {
    fun messageResponseReceived(
        message: Message?,
        responsePayload: HashMap<String, String>?,
        uiReference: WeakReference<Context>?,
    )
}
