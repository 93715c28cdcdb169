/*
 * String-keyed store of primitive values, with typed getters, typed setters and removal by key.
 */
package app.prefs

interface KeyValueStore {
    operator fun contains(key: String): Boolean

    fun getLong(key: String): Long

    fun putFloat2(key: String, value: Float)

    fun putBoolean2(key: String, value: Boolean)

    fun putInt2(key: String, value: Int)

    fun putLong2(key: String, value: Long)

    fun getInt(key: String): Int

    fun remove2(key: String)

    fun getFloat(key: String): Float

    fun getString(key: String): String?

    fun putString2(key: String, value: String)
}
