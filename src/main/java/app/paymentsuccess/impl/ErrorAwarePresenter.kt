package app.paymentsuccess.impl

import app.selection.ErrorHandler
import app.viewmodel.ErrorAwareViewModel

/**
 * The payment success screen's view model: it has nothing to load, only the error handling every
 * screen has.
 */
class ErrorAwarePresenter(errorHandler: ErrorHandler) : ErrorAwareViewModel(errorHandler)
