package app.core

import app.prefs.UserStore
import app.schedulers.SchedulersProvider
import app.selection.ErrorHandler
import app.velmeren.service.AuthService
import app.velmeren.strings.StringSource
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.velmeren.api.entities.Error
import com.velmeren.api.entities.ErrorResponse
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * The program's [ErrorHandler]: turns failures into the user's text from [strings] (ids of
 * ResourceStringProvider), reads the server's error body with [gson] and logs out through
 * [authService] (on [schedulers]' io thread) and [userStore].
 */
class LocaleRepository(
    private val strings: StringSource,
    private val gson: Gson,
    private val userStore: UserStore,
    private val authService: AuthService,
    private val schedulers: SchedulersProvider
) : ErrorHandler {

    /**
     * The server's first error message when its body has one, else the text for the failure.
     */
    override fun toUserMessage(throwable: Throwable): String =
        readErrorResponse(throwable)?.errors?.firstOrNull()?.message
            ?: strings.getString(messageId(throwable))

    /**
     * True when the server refused the session (HTTP 401): the view model then logs the user
     * out instead of showing an error.
     */
    override fun isConnectionError(throwable: Throwable): Boolean =
        throwable is HttpException && throwable.code() == 401

    /**
     * The server's per-field errors, or null when the failure carries none.
     */
    override fun parseErrors(throwable: Throwable): List<Error>? =
        readErrorResponse(throwable)?.errors?.takeIf { it.isNotEmpty() }

    /**
     * The user's text for a server error_type this handler knows (a wrong email or password), or
     * null for any other failure.
     */
    override fun toErrorCode(throwable: Throwable): String? =
        if (readErrorResponse(throwable)?.errorType == "authentication_failed") strings.getString(13) else null

    /**
     * Ends the session on the server while the request still carries the token; AuthService then
     * clears the stores (and RedemptionRepository the Room activations). When the server can't be
     * reached or refuses the session, the stores are cleared here.
     */
    override fun logoutUser() {
        authService.logout()
            .subscribeOn(schedulers.io())
            .subscribe({}, { userStore.clearUserData() })
    }

    private fun messageId(throwable: Throwable): Int = when (throwable) {
        is SocketTimeoutException -> 4
        is IOException -> 2
        is HttpException -> when (throwable.code()) {
            400 -> 3
            401 -> 11
            404 -> 9
            408 -> 4
            500 -> 5
            501 -> 6
            503 -> 7
            504 -> 8
            in 500..599 -> 10
            else -> 1
        }
        else -> 1
    }

    /**
     * Reads a copy of the buffered error body, so each call sees the whole body.
     */
    private fun readErrorResponse(throwable: Throwable): ErrorResponse? {
        val body = (throwable as? HttpException)?.response()?.errorBody() ?: return null
        val source = body.source().apply { request(Long.MAX_VALUE) }
        val response = try {
            gson.fromJson(source.buffer.clone().readUtf8(), ErrorResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
        // Gson leaves a missing "errors" null whatever its declared type.
        @Suppress("SENSELESS_COMPARISON")
        return response?.takeIf { it.errors != null }
    }
}
