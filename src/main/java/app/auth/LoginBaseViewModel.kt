package app.auth

import app.base2.BaseViewModel
import app.selection.ErrorHandler

/**
 * The login screen's view model: it logs in and, on success, leaves for the screen set with
 * setPreviousScreen. The form starts in the loading state.
 */
abstract class LoginBaseViewModel(
    errorHandler: ErrorHandler
) : BaseViewModel<LoginState>(LoginState.Loading, errorHandler) {

    abstract fun setPreviousScreen(previousScreen: String?, isPrimaryFunnelSource: Boolean)

    abstract fun login(email: String, password: String)
}
