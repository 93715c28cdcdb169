/*
 * Toggles the light status bar flag on an activity's decor view. applyLightStatusBar ties it to a
 * lifecycle, setting the flag on each start and clearing it on destroy, while the other two
 * functions change only that one bit.
 */
package com.velmeren.v2.extensions

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun Activity.applyLightStatusBar(lifecycle: Lifecycle) {
    val observer = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // Posting to the root view defers the change to a later pass of the main thread's
            // message queue instead of applying it inside onStart.
            window.decorView.rootView.post { this@applyLightStatusBar.setLightStatusBar() }
        }

        override fun onDestroy(owner: LifecycleOwner) = clearLightStatusBar()
    }
    lifecycle.addObserver(observer)
}

fun Activity.setLightStatusBar() {
    // The light status bar flag exists only from API 23, so on older devices this does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Activity.clearLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // ANDing with the inverted flag clears only the light status bit and leaves the other
        // visibility flags as they were.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
