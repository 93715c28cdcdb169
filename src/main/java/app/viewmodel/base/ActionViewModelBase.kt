package app.viewmodel.base

import app.base2.BaseViewModel
import app.selection.ErrorHandler

/**
 * Action ViewModels remove the need for user input and perform logic that results in a user
 * being taken to a different screen.
 */
abstract class ActionViewModelBase(
  errorHandler: ErrorHandler
) : BaseViewModel<ViewState>(ViewState(), errorHandler) {

  /**
   * Called once the view is ready to process the intended action. Implementations use
   * [BaseViewModel.postNavigationAction] to take the user to the next screen.
   */
  abstract fun navigate()

}
