/*
 * A launch ViewModel that adds nothing beyond ViewModelBase's default state and error handling.
 */
package app.factory

import app.selection.ErrorHandler
import app.viewmodel.base.ViewModelBase

class LaunchViewModel(
  errorHandler: ErrorHandler
) : ViewModelBase(errorHandler)
