/*
 * Turns numeric message ids into localized text for the StringSource contract, resolving each one
 * through the application's resources. An unmapped id raises an exception instead of giving a
 * fallback.
 */
package app.resources

import android.app.Application
import app.velmeren.strings.StringSource
import com.velmeren.R

class ResourceStringProvider(private val application: Application) : StringSource {

    override fun getString(id: Int): String {
        val stringId = when (id) {
            1 -> R.string.error_unknown
            // Maps ids 1 to 13 onto string resources.
            2 -> R.string.error_no_internet
            3 -> R.string.error_network_400
            4 -> R.string.error_network_408
            5 -> R.string.error_network_500
            6 -> R.string.error_network_501
            7 -> R.string.error_network_503
            8 -> R.string.error_network_504
            9 -> R.string.demo_error_not_found
            10 -> R.string.demo_error_server_error
            11 -> R.string.demo_error_unauthorized
            12 -> R.string.error_user_doesnt_exist
            13 -> R.string.error_login_credentials
            else -> throw Exception("Invalid string id")
        }
        // For example, id 4 selects R.string.error_network_408 and returns its text for the
        // current locale.
        return application.getString(stringId)
    }
}
