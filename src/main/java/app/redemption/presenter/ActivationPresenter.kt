/*
 * Runs a pass through activation and then redemption, with each step started by onBack according
 * to the current RedemptionState. onActivate must run first: it stores the selected pass data and
 * the starting state, and it subscribes to redemption events. While the state is Inactive, onBack
 * creates an activation and moves to Active. While the state is Active, onBack redeems the pass,
 * deletes the activation, and moves to InUse. An InUse pass turns into Used either when a matching
 * Used event arrives or when onScreenLoaded finds that its validity range has passed. Each success
 * is reported to both trackers, and each subscription is registered through addDisposable.
 */
package app.redemption.presenter

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics3.AppEvent
import app.analytics3.EventTracker
import app.analytics3.RedemptionActivationArgs as RedemptionActivationArgs2
import app.analytics3.RedemptionParam
import app.base2.NavigationAction
import app.extensions.applySchedulersObservable
import app.extensions.applySchedulersSingle
import app.velmeren.service.RedemptionRepository
import app.redemption.RedemptionActivationViewModel
import app.schedulers.SchedulersProvider
import app.selection.ErrorHandler
import app.store.resolveCacheDuration
import app.pricing.PriceCalculator.hasExpired as isExpired
import datetime.toIsoDate as parse
import com.velmeren.core.redemption.RedemptionState
import com.velmeren.core.redemption.RedemptionState.Active
import com.velmeren.core.redemption.RedemptionState.InUse
import com.velmeren.core.redemption.RedemptionState.Inactive
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs

class ActivationPresenter(
  private val schedulersProvider: SchedulersProvider,
  private val userService: RedemptionRepository,
  private val errorHandler: ErrorHandler,
  private val analytics: EventTracker,
  private val xtremePushManager: AnalyticsTracker
) : RedemptionActivationViewModel(errorHandler) {

  private fun redeemPass(activationId: String) {
    // The components come out in SelectedPass order. When no pass data has been selected yet, the
    // method returns without doing anything.
    val (isAttraction, targetId, walletId, adultCount, childCount, name) = state.selectedPassData?.toSelectedPass() ?: return

    // deleteActivation completes and then hands the redeemed pass on through toSingleDefault. The
    // subscriber therefore sees the pass only after the deletion has finished, and a failed
    // deletion takes the same error path as a failed redeem.
    val single = userService.redeem(isAttraction, targetId, walletId, adultCount, childCount)
        .flatMap { userService.deleteActivation(activationId).toSingleDefault(it) }
        .applySchedulersSingle(schedulersProvider)
        .doOnSubscribe { updateState(state.copy(isLoading = true)) }

    val disposable = single.subscribe({ redeemedPass ->
      xtremePushManager.trackWithProperties(AnalyticsEvent.REDEMPTION, "redemption_id" to redeemedPass.redeemId, "venue_name" to name, "venue_type" to if (isAttraction) "attraction" else "restaurant", "adult_pass_quantity" to adultCount.toString(), "child_pass_quantity" to childCount.toString())

      analytics.track(
          event = AppEvent.Redemption(
              args = RedemptionParam(
                  venueName = name,
                  venueType = if (isAttraction) "attraction" else "restaurant",
                  redemptionId = redeemedPass.redeemId,
                  adultPasses = adultCount,
                  childPasses = childCount,
                  user = userService.getCachedAccount()
              )
          )
      )
      // The redeem id becomes the InUse code, which observeRedemptionUsed later matches against
      // incoming events.
      val redemptionState = RedemptionState.InUse(
          code = redeemedPass.redeemId,
          createdOn = redeemedPass.created,
          validityRange = redeemedPass.resolveCacheDuration()
      )

      // Clearing errorMessage removes any message left over from an earlier failed attempt.
      updateState(state.copy(isLoading = false, errorMessage = null, state = redemptionState))
    }, {
          val userMessage = errorHandler.toUserMessage(it)
      // A redeem failure is kept in the state as errorMessage, whereas an activation failure is
      // posted as a DisplayError navigation instead.
      updateState(state.copy(isLoading = false, errorMessage = userMessage))
    })
    addDisposable(disposable)
  }

  private fun observeRedemptionUsed() {
    val disposable = userService.getRedemptionEvents().applySchedulersObservable(schedulersProvider).filter {
      val (code, newRedemptionState) = it
      // The current state is read when each event arrives. Events are dropped unless the screen is
      // InUse, the event's code matches that InUse code, and the new state is Used.
      return@filter state.state is RedemptionState.InUse && code == (state.state as RedemptionState.InUse).code && newRedemptionState is RedemptionState.Used
    }.subscribe {
      postNavigationAction(NavigationAction.DisplayDialog("credit_expired_dialog"))
      // The cast holds because the filter has just checked that the state is InUse.
      updateState(state.copy(state = (state.state as RedemptionState.InUse).toUsed()))
    }
    addDisposable(disposable)
  }

  private fun activatePass() {
    // Precondition: selectedPassData must already be set by onActivate, because the !! operator
    // throws if it is null.
    val (isAttraction, targetId, walletId, adultCount, childCount, name) = state.selectedPassData!!.toSelectedPass()
    val single = userService.addActivation(
        venueId = targetId, userWalletId = walletId,
        adultCount = adultCount, childCount = childCount, venueType = if (isAttraction) "attraction" else "restaurant"
    ).applySchedulersSingle(schedulersProvider).doOnSubscribe { updateState(state.copy(isLoading = true)) }

    val disposable = single.subscribe({
      // The activation id kept in Active is what onBack later passes to redeemPass.
      updateState(state.copy(isLoading = false, state = RedemptionState.Active(activationId = it.id, activationTime = it.activationTime)))
      xtremePushManager.trackWithProperties(AnalyticsEvent.CREDIT_USED, "venue_name" to name, "venue_type" to if (isAttraction) "attraction" else "restaurant", "adult_pass_quantity" to adultCount.toString(), "child_pass_quantity" to childCount.toString())
      analytics.track(
          event = AppEvent.CreditUsed(
              args = RedemptionActivationArgs2(
                  venueName = name,
                  venueType = if (isAttraction) "attraction" else "restaurant",
                  adultPasses = adultCount,
                  childPasses = childCount
              )
          )
      )
    }, {
          val userMessage = errorHandler.toUserMessage(it)
      // Unlike redeemPass, this path leaves the screen state unchanged apart from isLoading.
      updateState(state.copy(isLoading = false))
      postNavigationAction(NavigationAction.DisplayError(userMessage))
    })
    addDisposable(disposable)
  }

  /**
   * The pass fields that activation and redemption send, in the order both take them apart.
   */
  private data class SelectedPass(
    val isAttraction: Boolean,
    val targetId: String,
    val walletId: String,
    val adultCount: Int,
    val childCount: Int,
    val name: String
  )

  /**
   * userWalletId maps to walletId here. The field order must match the destructuring in redeemPass
   * and activatePass, because those take the fields apart by position.
   */
  private fun RedemptionActivationArgs.toSelectedPass() =
    SelectedPass(isAttraction, targetId, userWalletId, adultCount, childCount, name)

  override fun onScreenLoaded() {
    if (state.state is InUse) {
      val inUse = state.state as InUse
      // createdOn is parsed to a date and checked against validityRange. Only an InUse pass is
      // checked, and only when the screen loads.
      val expired = isExpired(inUse.createdOn.parse(), inUse.validityRange)
      if (expired) {
        postNavigationAction(NavigationAction.DisplayDialog("credit_expired_dialog"))
        updateState(state.copy(state = (state.state as InUse).toUsed()))
      }
    }
  }

  override fun onActivate(data: RedemptionActivationArgs, redemptionState: RedemptionState) {
    // The state passed in by the caller replaces the current one. Every call also adds another
    // event subscription.
    updateState(state.copy(isLoading = false, selectedPassData = data, state = redemptionState))
    observeRedemptionUsed()
  }

  override fun onDismiss() {
    // An Inactive pass returns to "redemption_selection", and every other state returns to
    // "previous".
    postNavigationAction(NavigationAction.DisplayScreen(if (state.state is RedemptionState.Inactive) "redemption_selection" else "previous"))
  }

  override fun onBack() {
    when (state.state) {
      is Inactive -> activatePass()
      is Active -> redeemPass((state.state as Active).activationId)
      else -> {}
    }
  }
}
