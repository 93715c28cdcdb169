/*
 * Single Tracker instance that adds nothing to the Tracker interface.
 */
package app.tracking

import app.tracker.Tracker

object EventTracker : Tracker {
}
