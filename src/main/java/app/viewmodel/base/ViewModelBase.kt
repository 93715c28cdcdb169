/*
 * Base for ViewModels that start from a default ViewState in which the network is assumed
 * available.
 */
package app.viewmodel.base

import app.base2.BaseViewModel
import app.selection.ErrorHandler
import app.viewmodel.base.ViewState as ViewModelBaseState

abstract class ViewModelBase(
  errorHandler: ErrorHandler
) : BaseViewModel<ViewModelBaseState>(ViewModelBaseState(), errorHandler)
