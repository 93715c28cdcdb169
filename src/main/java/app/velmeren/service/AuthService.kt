/*
 * Wraps the auth API calls for login, logout and registration. After each successful call it
 * updates the local stores as a side effect. Login and registration write the user profile, token
 * and hasBoughtPasses flag through two identical helpers. Logout only calls clearUserData on the
 * user store. Logged-in state is read from the auth store, never from the API.
 */
package app.velmeren.service

import app.analytics3.EventTracker
import app.model.AuthResponse
import app.prefs.AuthStore
import app.prefs.UserStore
import com.velmeren.api.AuthApi
import com.velmeren.api.entities.request.LoginRequest
import com.velmeren.api.entities.request.RegisterRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class AuthService(
    private val authApi: AuthApi,
    private val authStore: AuthStore,
    private val userStore: UserStore,
    private val analytics: EventTracker,
) {

    fun observeLoggedIn(): Observable<Boolean> = authStore.observeAuthenticated()

    fun isLoggedIn(): Boolean = authStore.isAuthenticated()

    fun login(email: String, password: String): Single<AuthResponse> {
        // The stores are written in doOnSuccess, so they change only once the returned Single is
        // subscribed and the request succeeds. A failed login stores nothing.
        return authApi.loginUser(LoginRequest(email, password))
            .doOnSuccess { authResponse ->
                storeLoginResult(authResponse)
            }
    }

    fun logout(): Completable {
        return authApi.logoutUser()
            .doOnComplete {
                // This runs only after the server call completes, so a failed logout leaves local
                // user data in place.
                clearSessionData()
            }
    }

    fun register(registerRequest: RegisterRequest): Single<AuthResponse> {
        return authApi.registerUser(registerRequest)
            .doOnSuccess { authResponse ->
                storeRegistrationResult(authResponse)
            }
    }

    private fun storeLoginResult(authResponse: AuthResponse) = with(authResponse) {
        userStore.setUserProfile(user)
        // The token is written after the profile, so an observer of the auth store sees
        // authentication only once the profile is already set.
        authStore.setAuthToken(authResponse.token)
        // Store the hasBoughtPasses flag from the server
        userStore.setHasBoughtPasses(authResponse.hasBoughtPasses)
    }

    private fun clearSessionData() {
        userStore.clearUserData()
    }

    private fun storeRegistrationResult(authResponse: AuthResponse) = with(authResponse) {
        userStore.setUserProfile(user)
        authStore.setAuthToken(authResponse.token)
        // Store the hasBoughtPasses flag from the server
        userStore.setHasBoughtPasses(authResponse.hasBoughtPasses)
    }

}
