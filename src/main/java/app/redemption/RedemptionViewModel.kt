/*
 * Defines an abstract view model whose UI state begins as Idle; subclasses react to new arguments
 * and to retry requests.
 */
package app.redemption

import app.base2.BaseViewModel
import app.selection.ErrorHandler
import com.velmeren.core.redemption.wrappers.RedemptionArguments

abstract class RedemptionViewModel(
    errorHandler: ErrorHandler
) : BaseViewModel<RedemptionUiState>(RedemptionUiState.Idle, errorHandler) {

    abstract fun onArgumentsSet(arguments: RedemptionArguments)

    abstract fun onRetry()
}
