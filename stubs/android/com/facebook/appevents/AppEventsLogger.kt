// Stand-in for the Facebook SDK's AppEventsLogger (an analytics service; the served facebook-core
// does not start under Robolectric without the app's Facebook app id, and its start-up provider does
// not run there): only the members the app calls. It sends nothing; each event is written to the
// log under the tag "AppEventsLogger".
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log

class AppEventsLogger private constructor(val context: Context) {

    fun logEvent(eventName: String) = log(eventName, null, null)

    fun logEvent(eventName: String, parameters: Bundle?) = log(eventName, null, parameters)

    fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle?) =
        log(eventName, valueToSum, parameters)

    private fun log(eventName: String, valueToSum: Double?, parameters: Bundle?) {
        val params = parameters?.keySet()?.sorted()?.joinToString(", ") { "$it=${parameters.get(it)}" }
        Log.i(TAG, "$eventName ${valueToSum?.let { "$it " } ?: ""}{${params ?: ""}}")
    }

    companion object {
        private const val TAG = "AppEventsLogger"

        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger(context.applicationContext)
    }
}
