/*
 * Base for typed preference stores. putValue picks the typed setter by the value's runtime type,
 * removes the key on null, and stores any other object as Gson JSON.
 */
package app.prefs

import com.google.gson.Gson

abstract class TypedPrefs(
  val keyValueStore: KeyValueStore,
  val gson: Gson
) {

  fun <T> putValue(key: String, value: T) {
    when (value) {
      null -> keyValueStore.remove2(key)
      is String -> keyValueStore.putString2(key, value)
      is Int -> keyValueStore.putInt2(key, value)
      is Long -> keyValueStore.putLong2(key, value)
      is Boolean -> keyValueStore.putBoolean2(key, value)
      is Float -> keyValueStore.putFloat2(key, value)
      else -> {
        val serializedItem = gson.toJson(value)
        keyValueStore.putString2(key, serializedItem)
      }
    }
  }

}
