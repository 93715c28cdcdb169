/*
 * Implements KeyValueStore on a private SharedPreferences file. Each write opens an editor and
 * calls apply, which updates memory at once and saves to disk in the background. Missing keys read
 * back as 0, 0L, 0f or null.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

open class SharedPrefsKeyValueStore(context: Context) : KeyValueStore {

    /**
     * Open to subclasses, so they can swap in another preferences file.
     */
    protected var prefs: SharedPreferences = context.getSharedPreferences("com.keeto", Context.MODE_PRIVATE)

    /**
     * Reads the key's boolean with a false default, so a key that holds false reports the same as
     * a missing key.
     */
    override fun contains(key: String) = prefs.getBoolean(key, false)

    override fun putFloat2(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    override fun putBoolean2(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    override fun putInt2(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    override fun putLong2(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    override fun remove2(key: String) = prefs.edit().remove(key).apply()

    override fun putString2(key: String, value: String) = prefs.edit().putString(key, value).apply()

    override fun getInt(key: String) = prefs.getInt(key, 0)

    override fun getLong(key: String) = prefs.getLong(key, 0L)

    override fun getFloat(key: String) = prefs.getFloat(key, 0f)

    override fun getString(key: String): String? = prefs.getString(key, null)
}
