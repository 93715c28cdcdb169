package app.prefs

/**
 * The key-value store kept apart from the app's main preferences, in its own file.
 */
interface KochavaStore : KeyValueStore
