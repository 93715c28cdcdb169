/*
 * Loads the user's account details and wallet when the presenter is built, publishes them as
 * profile data in the presenter state, and handles sign-out. Both flows go through addDisposable,
 * so their subscriptions are tied to the base presenter. Each sets isLoading to true on subscribe
 * and changes state or navigates when it finishes. Sign-out also records started and completed
 * events on both analytics trackers.
 */
package app.account

import android.annotation.SuppressLint
import app.account.base.BaseAccountPresenter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics3.AppEvent
import app.analytics3.EventTracker
import app.base2.NavigationAction
import app.extensions.applySchedulersCompletable
import app.extensions.applySchedulersSingle
import app.profile.ProfileData
import app.schedulers.SchedulersProvider
import app.selection.ErrorHandler
import app.velmeren.service.AuthService
import app.velmeren.service.RedemptionRepository
import app.wallet.model.UserWallet
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber

class AccountPresenter(
    private val schedulersProvider: SchedulersProvider,
    private val errorHandler: ErrorHandler,
    private val userService: RedemptionRepository,
    private val authService: AuthService,
    private val analyticsProvider: EventTracker,
    private val xtremePushManager : AnalyticsTracker
) : BaseAccountPresenter(
        errorHandler
) {
    /**
     * Runs once per instance, so the profile is fetched only on construction. expirationDate is
     * kept only when both firstUsageDate and the expiration date are non-empty, otherwise it is
     * null. hasWallet is true only for a non-empty wallet id.
     */
    init {
        // Zip waits for both sources. An empty Maybe becomes an error in toSingle, and
        // onErrorReturn turns that or any wallet failure into a default UserWallet, so only an
        // account-details error reaches the error branch.
        addDisposable(Single.zip(
                userService.getAccountDetails(),
                userService
                    .getUserWalletMaybe()
                    .toSingle()
                    .onErrorReturn { UserWallet() }
                ) { userResponse, userWalletResponse -> Pair(userResponse, userWalletResponse) }
                .doOnSubscribe { showLoading(it) }
                .applySchedulersSingle(schedulersProvider)
                .subscribe(
                        { (userResponse, userWalletResponse) ->

                            updateState(state.copy(
                                isLoading = false,
                                profileData = ProfileData(
                                    userResponse.firstName,
                                    userResponse.lastName,
                                    userResponse.email,
                                    userWalletResponse.adultQuantity,
                                    userWalletResponse.childQuantity,
                                    userWalletResponse.kreditBalance,
                                    expirationDate = userWalletResponse.expirationDate.takeIf { !userWalletResponse.firstUsageDate.isNullOrEmpty() && !it.isEmpty() },
                                    hasWallet = userWalletResponse.id.isNotEmpty()
                                )
                            ))
                        },
                        {
                            Timber.e(it)
                            updateState(state.copy(isLoading = false))

                            // Connection errors only clear the loading flag. Every other error is
                            // turned into a user message and shown through a DisplayError
                            // navigation.
                            if (!errorHandler.isConnectionError(it)) {
                                navigate(NavigationAction.DisplayError(errorHandler.toUserMessage(it)))
                            }
                        }
                ))
    }

    @SuppressLint("CheckResult")
    override fun signOut() {
        // Started events are sent before logout is subscribed, so they are recorded even when
        // logout later fails.
        analyticsProvider.track(AppEvent.LogoutStarted())
        xtremePushManager.trackEvent(AnalyticsEvent.SIGN_OUT_STARTED)

        addDisposable(authService.logout()
            .doOnSubscribe { showSignOutLoading(it) }
            .applySchedulersCompletable(schedulersProvider)
            .subscribe(
                    {
                        onSignOutComplete()
                    },
                    {
                        onSignOutError(it)
                    }
            ))
    }

    /**
     * Called from doOnSubscribe, so the loading flag is set before the logout request runs.
     */
    private fun showSignOutLoading(disposable: Disposable) {
        updateState(state.copy(isLoading = true))
    }

    private fun onSignOutComplete() {
        // Completed events and the move to the landing screen happen only after logout succeeds.
        analyticsProvider.track(AppEvent.LogoutCompleted())
        xtremePushManager.trackEvent(AnalyticsEvent.SIGN_OUT_COMPLETED)

        navigate(NavigationAction.DisplayScreen("landing"))
    }

    /**
     * Unlike the profile load, sign-out errors are always shown to the user, connection errors
     * included.
     */
    private fun onSignOutError(it: Throwable) {
        Timber.e(it)
        updateState(state.copy(isLoading = false))

        val errorMessage = errorHandler.toUserMessage(it)
        navigate(NavigationAction.DisplayError(errorMessage))
    }

    private fun showLoading(disposable: Disposable) {
        updateState(
                state.copy(isLoading = true)
        )
    }
}
