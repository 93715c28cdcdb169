/*
 * Defines an abstract view model whose state starts as a default ViewState (loading, no error,
 * Inactive); subclasses supply the load, activate, dismiss and back handlers.
 */
package app.redemption

import app.base2.BaseViewModel
import app.selection.ErrorHandler
import com.velmeren.core.redemption.RedemptionState
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs

abstract class RedemptionActivationViewModel(errorHandler: ErrorHandler) :
    BaseViewModel<ViewState>(
        ViewState(),
        errorHandler
    ) {

    abstract fun onScreenLoaded()
    abstract fun onActivate(args: RedemptionActivationArgs, state: RedemptionState)
    abstract fun onDismiss()
    abstract fun onBack()
}
