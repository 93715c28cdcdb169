package app.navigation2

/**
 * The login screen's actions, bound to the form's buttons.
 */
interface LoginHandler {
    fun onLogin()
    fun onForgotPassword()
    fun navigateBack()
    fun goBack()
}
