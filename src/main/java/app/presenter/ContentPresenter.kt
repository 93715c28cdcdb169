/*
 * Abstract view model for content screens that starts in a default ContentState.Content and hands
 * its ErrorHandler to BaseViewModel; subclasses implement title, loading, venue display, retry and
 * messages.
 */
package app.presenter

import app.base2.BaseViewModel
import app.selection.ErrorHandler
import cart.CreditItemInfo

abstract class ContentPresenter(errorHandler: ErrorHandler) :
    BaseViewModel<ContentState>(ContentState.Content(), errorHandler) {

    abstract fun setTitle(title: String)

    abstract fun showLoading()

    abstract fun showVenues(venues: CreditItemInfo)

    abstract fun onRetry()

    abstract fun showMessage(message: String)

}
