/*
 * Chooses the first screen to show at launch from the repository's marketing opt-in and
 * authentication flags, then posts that choice as a single navigation action.
 */
package app.factory

import app.base2.NavigationAction
import app.velmeren.service.RedemptionRepository
import app.selection.ErrorHandler
import app.viewmodel.base.ActionViewModelBase

class LaunchActionViewModel(
  private val userService: RedemptionRepository,
  errorHandler: ErrorHandler
) : ActionViewModelBase(errorHandler) {

  override fun navigate() {
    // An opted-in user goes to "home" when authenticated and to "landing" otherwise.
    val nextStep = if (userService.isMarketingOptedIn()) {
      if (userService.isAuthenticated()) "home" else "landing"
    } else {
      // Otherwise set the flag and show the get started screen
      userService.setMarketingOptIn(true)
      "get_started"
    }
    // Each call posts exactly one navigation action, whichever branch was taken.
    postNavigationAction(NavigationAction.DisplayScreen(nextStep))
  }

}
