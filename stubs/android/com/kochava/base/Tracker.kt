// Stand-in for the Kochava attribution SDK (v3 API, com.kochava.base.Tracker), an attribution
// service that is not rebuilt: only the members the app calls. It sends nothing; each event is
// written to the log under the tag "Kochava", with its data as JSON.
package com.kochava.base

import android.content.Context
import android.util.Log
import org.json.JSONObject

class Tracker private constructor() {

    class Configuration(context: Context) {
        val context: Context = context.applicationContext
        var appGuid: String? = null
            private set
        var logLevel: Int = 0
            private set

        fun setAppGuid(appGuid: String) = apply { this.appGuid = appGuid }

        fun setLogLevel(logLevel: Int) = apply { this.logLevel = logLevel }
    }

    /** An event named by a standard event type or by a name of its own. */
    class Event private constructor(val type: Int?, val name: String?) {
        val data = JSONObject()

        constructor(eventType: Int) : this(eventType, null)
        constructor(eventName: String) : this(null, eventName)

        fun setUserId(userId: String) = apply { data.put("user_id", userId) }
        fun setContentId(contentId: String) = apply { data.put("content_id", contentId) }
        fun setName(name: String) = apply { data.put("name", name) }
        fun setReferralFrom(referralFrom: String) = apply { data.put("referral_from", referralFrom) }
        fun setCurrency(currency: String) = apply { data.put("currency", currency) }

        fun addCustom(custom: JSONObject) = apply {
            custom.keys().forEach { data.put(it, custom.get(it)) }
        }
    }

    companion object {
        private const val TAG = "Kochava"
        private var configuration: Configuration? = null

        @JvmStatic
        fun configure(configuration: Configuration) {
            this.configuration = configuration
        }

        @JvmStatic
        fun sendEvent(event: Event) {
            Log.i(TAG, "event ${event.name ?: "type ${event.type}"} ${event.data}")
        }
    }
}
