package app.viewmodel

import app.base2.BaseViewModel
import app.selection.ErrorHandler
import app.viewmodel.base.ViewState

/**
 * Base view-model that starts from a fresh [ViewState] and hands errors to an [ErrorHandler].
 *
 * @param errorHandler handler passed on to [BaseViewModel].
 */
abstract class ErrorAwareViewModel(
    errorHandler: ErrorHandler
) : BaseViewModel<ViewState>(ViewState(), errorHandler)
