/*
 * Maps a Throwable to a user message, a connection-error check, parsed API errors (parsing may
 * throw IOException) or a code; also offers user logout.
 */
package app.selection

import com.velmeren.api.entities.Error
import java.io.IOException

interface ErrorHandler {
    fun toUserMessage(throwable: Throwable): String

    fun isConnectionError(throwable: Throwable): Boolean

    @Throws(IOException::class)
    fun parseErrors(throwable: Throwable): List<Error>?

    fun toErrorCode(throwable: Throwable): String?

    fun logoutUser()
}
