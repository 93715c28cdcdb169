package app.account.base

import app.base2.BaseViewModel
import app.base2.NavigationAction
import app.selection.ErrorHandler
import profiledetail.ProfileDetailViewState

/**
 * The profile screen's view model (the fragment's ProfileDetailViewModel): it loads the user and
 * their wallet, and signs out.
 */
abstract class BaseAccountPresenter(
    errorHandler: ErrorHandler
) : BaseViewModel<ProfileDetailViewState>(ProfileDetailViewState(), errorHandler) {

    abstract fun signOut()

    protected fun navigate(action: NavigationAction) = postNavigationAction(action)
}
