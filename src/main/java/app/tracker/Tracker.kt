package app.tracker

/**
 * Marks an event tracker; app.tracking.EventTracker is the app's shared instance.
 */
interface Tracker
