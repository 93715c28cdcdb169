/*
 * Holds the auth token in memory, backed by the key-value store. It emits the authenticated flag
 * whenever setAuthToken changes the token.
 */
package app.prefs

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class AuthStore(
  keyValueStore: KeyValueStore,
  gson: Gson
) : TypedPrefs(keyValueStore, gson) {

  /**
   * Created without a seed value, so subscribers receive nothing until the first token change.
   */
  private val authStateSubject = BehaviorSubject.create<Boolean>()

  private var authToken: String? = keyValueStore.getString(AUTH_TOKEN)

  fun observeAuthenticated(): Observable<Boolean> = authStateSubject

  fun getAuthToken() = authToken

  fun isAuthenticated() = authToken != null

  fun setAuthToken(token: String?) {
    // An equal token, including null after null, skips both the write and the emission.
    if (authToken != token) {
      authToken = token
      putValue(AUTH_TOKEN, token)
      authStateSubject.onNext(isAuthenticated())
    }
  }

  companion object {
    private const val AUTH_TOKEN = "auth_token"
  }

}
