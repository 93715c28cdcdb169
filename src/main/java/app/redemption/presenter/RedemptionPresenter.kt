package app.redemption.presenter

import app.extensions.applySchedulersObservable
import app.velmeren.service.AuthService
import app.velmeren.service.ContentService
import app.velmeren.service.RedemptionRepository
import app.base2.NavigationAction
import app.redemption.RedemptionUiState
import app.redemption.RedemptionViewModel
import app.schedulers.SchedulersProvider
import app.selection.ErrorHandler
import com.velmeren.core.redemption.wrappers.RedemptionArguments
import io.reactivex.Observable
import timber.log.Timber

class RedemptionPresenter(
  private val schedulersProvider: SchedulersProvider,
  userService: RedemptionRepository,
  private val authService: AuthService,
  contentService: ContentService,
  private val errorHandler: ErrorHandler,
) :
    RedemptionViewModel(errorHandler) {

  private var isAttraction: Boolean = false

  /**
   * Both streams end in applyAuthenticatedState, which acts only after arguments are set.
   */
  init {
    val single = contentService.observeUpdates()
    observePurchaseEvents(single)
    observeAuthState()
  }

  private fun observePurchaseEvents(single: Observable<Unit>) {
    val disposable =
        single.applySchedulersObservable(schedulersProvider).doOnNext {
          val errorState = state
          // Clears the buy_now marker on a content update, so shouldNavigateBack no longer treats
          // the return as an empty purchase.
          if (errorState is RedemptionUiState.Content && errorState.lastNavigatedScreen == "buy_now") {
            updateState(errorState.copy(lastNavigatedScreen = null))
          }
        }
            .subscribe({ applyAuthenticatedState() }, { Timber.e(it) })
    addDisposable(disposable)
  }

  override fun onArgumentsSet(data: RedemptionArguments) {
    venueId = data.name
    data.codeFormat
    redemptionId = data.id
    isAttraction = data.type == "attraction"
    data.redemptionInstructions
    val errorState = state
    // Any non-Content state counts as zero, such as the first arrival.
    val isZeroState = errorState !is RedemptionUiState.Content || isZeroQuantity(errorState)
    // Order matters. Navigating back wins over the login check, and loading is set only for a
    // logged-in user with zero passes.
    if (errorState is RedemptionUiState.Content && shouldNavigateBack(errorState)) {
      postNavigationAction(NavigationAction.DisplayScreen("previous"))
    } else if (!authService.isLoggedIn()) {
      requireLogin()
    } else if (isZeroState) {
      updateState(RedemptionUiState.Content(isLoading = true))
    }
  }

  lateinit var redemptionId: String

  private fun requireLogin() {
    val errorState = state

    updateState(
        (errorState as? RedemptionUiState.Content)?.copy(lastNavigatedScreen = "login") ?: RedemptionUiState.Content(
            lastNavigatedScreen = "login",
        ),
    )
    postNavigationAction(NavigationAction.DisplayScreen("login"))
  }

  private fun observeAuthState() {
    val subscribe = authService.observeLoggedIn()
        .applySchedulersObservable(schedulersProvider)
        .subscribe(
            {
              if (it) {
                applyAuthenticatedState()
              }
            },
            { Timber.e(it) },
        )
    addDisposable(subscribe)
  }

  private fun applyAuthenticatedState() {
    val errorState = state
    // venueId is lateinit. Auth or content events that arrive before onArgumentsSet are ignored.
    if (!::venueId.isInitialized || errorState !is RedemptionUiState.Content) {
      return
    }

    updateState(
        errorState.copy(
            isLoading = true
        ),
    )
  }

  private fun shouldNavigateBack(errorState: RedemptionUiState.Content): Boolean {
    val noAuthenticated = errorState.lastNavigatedScreen == "login" && !authService.isLoggedIn()
    // Returning from buy_now with no passes and no load in progress means nothing was bought.
    val emptyCart = errorState.lastNavigatedScreen == "buy_now"
        && isZeroQuantity(errorState) && !errorState.isLoading
    return emptyCart || noAuthenticated
  }

  private fun isZeroQuantity(errorState: RedemptionUiState.Content): Boolean {
    // For example, 0 adult and 0 child gives true, while 1 adult and 0 child gives false.
    return (errorState.totalAdultPasses) +
        (errorState.totalChildPasses) == 0
  }

  override fun onRetry() {
    val content = state as RedemptionUiState.Content
    val adultCount = content.totalAdultPasses
    val childCount = content.totalChildPasses
    TODO()
  }

  lateinit var venueId: String
}
