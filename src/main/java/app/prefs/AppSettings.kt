/*
 * Typed preference store that adds nothing to what TypedPrefs provides.
 */
package app.prefs

import com.google.gson.Gson

class AppSettings(
  keyValueStore: KeyValueStore,
  gson: Gson
) : TypedPrefs(keyValueStore, gson) {

}
