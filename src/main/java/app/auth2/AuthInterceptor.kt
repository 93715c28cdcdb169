/*
 * Adds an authorization header to each outgoing OkHttp request while the auth store reports a
 * signed-in user, then passes the request on down the chain.
 */
package app.auth2

import app.prefs.AuthStore
import com.velmeren.api.AuthApi.AuthHeaders
import java.io.IOException

class AuthInterceptor(
    private val authStore: AuthStore
) : okhttp3.Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {

        val requestBuilder = chain.request().newBuilder()

        // Unauthenticated requests pass unchanged. header() replaces any existing value with
        // tokenPrefix followed by the stored token.
        if (authStore.isAuthenticated()) {
            val authHeaders = AuthHeaders
            requestBuilder.header(authHeaders.headerName, "${authHeaders.tokenPrefix}${authStore.getAuthToken()}")
        }

        val request = requestBuilder.build()

        return chain.proceed(request)
    }
}
