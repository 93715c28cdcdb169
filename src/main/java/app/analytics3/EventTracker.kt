/*
 * Contract for trackers: initialize with a context, then track app events.
 */
package app.analytics3

import android.content.Context

interface EventTracker {
    fun track(event: AppEvent)
    fun initialize(context: Context)
}
