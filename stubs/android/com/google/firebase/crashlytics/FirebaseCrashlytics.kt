// Stand-in for Firebase Crashlytics (a crash-reporting service; the served firebase-crashlytics
// needs the app's Google services configuration and the default FirebaseApp, which Robolectric does
// not start): only the members the app calls. It collects and sends nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    var isCrashlyticsCollectionEnabled = false
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCrashlyticsCollectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
