package app.auth

/**
 * What the register screen shows: a request running, one message in a snackbar, or the server's
 * errors keyed by the field they belong to.
 */
sealed class RegisterState {
    object Loading : RegisterState()

    class Error(val message: String) : RegisterState()

    class FieldErrors(val isLoading: Boolean, val errors: Map<String, String>?) : RegisterState()
}
