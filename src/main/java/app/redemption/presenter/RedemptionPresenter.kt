/*
 * Lists the user's bookable passes for one venue and forwards the selected adult and child counts
 * to the "redeem" screen. onArgumentsSet stores the venue fields and then chooses one of three
 * paths: leave the screen, gate on login, or load the passes. Content updates and a later login
 * both reload through applyAuthenticatedState. That method does nothing until venueId is set and
 * the state is Content. lastNavigatedScreen records whether the screen last sent the user to
 * "login" or "buy_now", and onArgumentsSet uses it to decide whether to go back.
 */
package app.redemption.presenter

import app.extensions.applySchedulersObservable
import app.extensions.applySchedulersSingle
import app.model.RedeemablePass
import app.redemption.wrapper.RedeemablePassWrapper
import app.wallet.model.UserWallet
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs
import datetime.isBookable
import datetime.remainingSeats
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
  private val userService: RedemptionRepository,
  private val authService: AuthService,
  contentService: ContentService,
  private val errorHandler: ErrorHandler,
) :
    RedemptionViewModel(errorHandler) {

  /**
   * Set from the argument type, and only the exact value "attraction" counts as true.
   */
  private var isAttraction: Boolean = false

  init {
    val single = contentService.observeUpdates()
    observePurchaseEvents(single)
    observeAuthState()
  }

  private fun observePurchaseEvents(single: Observable<Unit>) {
    val disposable =
        single.applySchedulersObservable(schedulersProvider).doOnNext {
          val errorState = state
          // On return from "buy_now", the marker is cleared first so that shouldNavigateBack no
          // longer treats the screen as an empty cart. The passes are then reloaded.
          if (errorState is RedemptionUiState.Content && errorState.lastNavigatedScreen == "buy_now") {
            updateState(errorState.copy(lastNavigatedScreen = null))
          }
        }
            .subscribe({ applyAuthenticatedState() }, { Timber.e(it) })
    addDisposable(disposable)
  }

  override fun onArgumentsSet(data: RedemptionArguments) {
    // The venue name is stored in venueId, and initialising it is what lets
    // applyAuthenticatedState proceed.
    venueId = data.name
    codeFormat = data.codeFormat
    redemptionId = data.id
    isAttraction = data.type == "attraction"
    redemptionInstructions = data.redemptionInstructions
    val errorState = state
    // The state counts as zero when it is not Content, or when it is Content whose adult and child
    // totals add up to 0.
    val isZeroState = errorState !is RedemptionUiState.Content || isZeroQuantity(errorState)
    // The checks run in order: go back, then require login, then load. A Content state that
    // already lists passes is kept as it is, without a reload.
    if (errorState is RedemptionUiState.Content && shouldNavigateBack(errorState)) {
      postNavigationAction(NavigationAction.DisplayScreen("previous"))
    } else if (!authService.isLoggedIn()) {
      requireLogin()
    } else if (isZeroState) {
      updateState(RedemptionUiState.Content(isLoading = true))
      loadPasses()
    }
  }

  lateinit var redemptionId: String

  private var codeFormat: String? = null

  private var redemptionInstructions = ""

  private var walletId = ""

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
    // The auth state last set is replayed on subscribing: only a change from the state this screen
    // opened with (a login from its gate) loads again; onArgumentsSet loads the first time.
    val loggedInAtStart = authService.isLoggedIn()
    val subscribe = authService.observeLoggedIn()
        .skipWhile { it == loggedInAtStart }
        .applySchedulersObservable(schedulersProvider)
        .subscribe(
            {
              // A logout also passes the skip, but only a true value triggers a reload.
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
    // Guards against reloading before onArgumentsSet has run or while the screen is showing Error.
    if (!::venueId.isInitialized || errorState !is RedemptionUiState.Content) {
      return
    }

    updateState(
        errorState.copy(
            isLoading = true
        ),
    )
    loadPasses()
  }

  /**
   * Loads the user's pass credits and wallet. Only the passes still valid, with a visit left, are
   * listed for selection (datetime/OrderKt.kt).
   */
  private fun loadPasses() {
    val disposable = userService.getPasses()
        .zipWith(userService.getUserWalletMaybe().toSingle(UserWallet()), ::Pair)
        .applySchedulersSingle(schedulersProvider)
        .subscribe(::showPasses) { updateState(RedemptionUiState.Error(errorHandler.toUserMessage(it))) }
    addDisposable(disposable)
  }

  private fun showPasses(result: Pair<List<RedeemablePass>, UserWallet>) {
    walletId = result.second.id
    // Only bookable passes with seats left are kept, wrapped as unselected, and split by isAdult,
    // with adult passes first.
    val (adultPasses, childPasses) = result.first
        .filter { it.isBookable() && it.remainingSeats() > 0 }
        .map { RedeemablePassWrapper(it, false) }
        .partition { it.data.isAdult }
    val content = state as? RedemptionUiState.Content ?: RedemptionUiState.Content()
    updateState(
        content.copy(
            isLoading = false,
            isAttraction = isAttraction,
            name = venueId,
            targetId = redemptionId,
            adultPasses = adultPasses,
            totalAdultPasses = adultPasses.size,
            childPasses = childPasses,
            totalChildPasses = childPasses.size,
        ),
    )
  }

  private fun shouldNavigateBack(errorState: RedemptionUiState.Content): Boolean {
    // True when the user was sent to login and came back still logged out.
    val noAuthenticated = errorState.lastNavigatedScreen == "login" && !authService.isLoggedIn()
    val emptyCart = errorState.lastNavigatedScreen == "buy_now"
        && isZeroQuantity(errorState) && !errorState.isLoading
    return emptyCart || noAuthenticated
  }

  private fun isZeroQuantity(errorState: RedemptionUiState.Content): Boolean {
    return (errorState.totalAdultPasses) +
        (errorState.totalChildPasses) == 0
  }

  /**
   * Redeems the selected passes: the activation screen opens for them at this venue.
   */
  override fun onRetry() {
    // Precondition: the state must be Content, because the cast throws for any other state.
    val content = state as RedemptionUiState.Content
    // A null pass list counts as 0 selected passes.
    val adultCount = content.adultPasses?.count { it.isSelected } ?: 0
    val childCount = content.childPasses?.count { it.isSelected } ?: 0
    val args = RedemptionActivationArgs(
        childCount = childCount,
        adultCount = adultCount,
        isAttraction = isAttraction,
        name = venueId,
        userWalletId = walletId,
        targetId = redemptionId,
        targetCodeFormat = codeFormat,
        redemptionInstructions = redemptionInstructions,
    )
    // The "redeem" screen receives these arguments. ActivationPresenter takes the same arguments
    // apart in toSelectedPass.
    postNavigationAction(NavigationAction.DisplayScreenWithData("redeem", args))
  }

  /**
   * Must be set by onArgumentsSet before onRetry or showPasses reads it.
   */
  lateinit var venueId: String
}
