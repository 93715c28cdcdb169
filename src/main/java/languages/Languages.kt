package languages

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/**
 * The language the app shows. init, called once at start with the app's preferences, applies the
 * language saved there under "language" (a language tag such as "de"); without one the device's
 * language stays.
 */
class Languages private constructor() {

    var current: Locale = Locale.getDefault()
        private set

    fun init(context: Context, preferences: SharedPreferences) {
        val tag = preferences.getString(KEY_LANGUAGE, null) ?: return
        current = Locale.forLanguageTag(tag)
        Locale.setDefault(current)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(current)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        private const val KEY_LANGUAGE = "language"

        val instance = Languages()
    }
}
