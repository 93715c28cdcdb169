package app.auth

import app.base2.BaseViewModel
import app.selection.ErrorHandler
import app.navigation2.HeaderModel as RegisterForm

/**
 * The register screen's view model: it registers the form's account and, on success, leaves for
 * the screen set with setPreviousScreen.
 */
abstract class RegisterBaseViewModel(
    errorHandler: ErrorHandler
) : BaseViewModel<RegisterState>(RegisterState.Loading, errorHandler) {

    abstract fun setPreviousScreen(previousScreen: String?, isPrimaryFunnelSource: Boolean)

    abstract fun register(form: RegisterForm)
}
