/*
 * Exposes a tab index and a flag that combines the login state with a stored analytics opt-out.
 * Two state flows hold the login state and the opt-out value. Their combination is true only when
 * the user is logged in and has not opted out, and observeLoading returns it as LiveData.
 * Initialization subscribes to login changes and loads the wallet once, taking tabIndex from its
 * balance.
 */
package app.attraction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.attraction3.SelectionViewModel
import app.extensions.applySchedulersObservable
import app.extensions.applySchedulersSingle
import app.velmeren.service.AuthService
import app.velmeren.service.RedemptionRepository
import app.selection.ErrorHandler
import app.wallet.model.UserWallet
import app.schedulers.SchedulersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel constructor(
    schedulersProvider: SchedulersProvider,
    private val userService: RedemptionRepository,
    private val authService: AuthService,
    errorHandler: ErrorHandler
) : SelectionViewModel(errorHandler) {

    val tabIndex: MutableLiveData<Int> = MutableLiveData()

    /**
     * Starts from the current login state so the combined flag has a value before the login stream
     * emits.
     */
    private val authStateFlow = MutableStateFlow(authService.isLoggedIn())

    /**
     * Holds whether the opt-out is stored; clearSelection sets it to true, which turns the
     * combined flag false.
     */
    private val walletFlow = MutableStateFlow(userService.isAnalyticsOptedOut())

    private val firstTimeVideoCanBePresented: LiveData<Boolean> = combine(authStateFlow, walletFlow) { canPresent, alreadyPresented ->
        canPresent && !alreadyPresented
    }.asLiveData()

    init {
        authStateFlow.tryEmit(authService.isLoggedIn())

        authService.observeLoggedIn()
            .applySchedulersObservable(schedulersProvider)
            .subscribe(
                { onAuthStateChanged(it) },
                { Timber.e(it) }
            )
            .addDisposable()

        // An empty Maybe or a failed load becomes a default UserWallet through onErrorReturn, so
        // onWalletLoaded still runs; logError only sees errors raised after that point.
        userService.getUserWalletMaybe().toSingle()
            .onErrorReturn { fallbackWallet(it) }
            .applySchedulersSingle(schedulersProvider)
            .subscribe(
                { onWalletLoaded(it) },
                { logError(it) }
            )
            .addDisposable()
    }

    private fun onAuthStateChanged(isLoggedIn: Boolean) {
        authStateFlow.tryEmit(isLoggedIn)
    }

    private fun fallbackWallet(it: Throwable): UserWallet {
        return UserWallet()
    }

    private fun onWalletLoaded(wallet: UserWallet) {
        tabIndex.value = wallet.kreditBalance
    }

    private fun logError(e: Throwable) {
        Timber.e(e)
    }

    override fun observeLoading(): LiveData<Boolean> = firstTimeVideoCanBePresented

    override fun select(i: Int) {}

    /**
     * The opt-out is persisted before it is emitted, so the stored value and the flow agree.
     */
    override fun clearSelection() {
        userService.setAnalyticsOptOut(true)
        viewModelScope.launch { walletFlow.emit(true) }
    }

    override fun retry() {}
}
