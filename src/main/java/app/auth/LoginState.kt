package app.auth

/**
 * What the login screen shows: a request running, an error under the focused field (a known
 * error code from the server), or a message in a snackbar. Not sealed: the screen handles only
 * the states it shows.
 */
abstract class LoginState {
    object Loading : LoginState()

    class Error(val isLoading: Boolean, val message: String) : LoginState()

    class Message(val message: String) : LoginState()
}
