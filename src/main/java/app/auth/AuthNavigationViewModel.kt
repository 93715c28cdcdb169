/*
 * Maps each of the three ScreenPresenter display callbacks onto a navigation action that names a
 * screen: form posts "guest", progress posts "login" and error posts "signup".
 */
package app.auth

import app.base2.NavigationAction
import app.selection.ErrorHandler
import app.state.ScreenPresenter

class AuthNavigationViewModel(
    errorHandler: ErrorHandler
) : ScreenPresenter(errorHandler) {

    override fun showForm() {
        postNavigationAction(NavigationAction.DisplayScreen("guest"))
    }

    override fun showProgress() {
        postNavigationAction(NavigationAction.DisplayScreen("login"))
    }

    override fun showError() {
        postNavigationAction(NavigationAction.DisplayScreen("signup"))
    }
}
