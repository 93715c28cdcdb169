/*
 * Drives the login screen: login sets Loading, reports a start event to both trackers and
 * subscribes to AuthService.login on the schedulers from SchedulersProvider, keeping the
 * subscription through addDisposable. On success it reports completion with the user id, then
 * posts navigation to previousScreen or "home". On failure it reports the failure, shows an
 * error-code state or a user message, and logs the error. previousScreen is read only when the
 * response arrives, so setPreviousScreen must be called before that.
 */
package app.auth3

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics3.AppEvent
import app.analytics3.EventTracker
import app.auth.LoginBaseViewModel
import app.auth.LoginState
import app.base2.NavigationAction
import app.extensions.applySchedulersSingle
import app.velmeren.service.AuthService
import app.log.Logger
import app.model.AuthResponse
import app.schedulers.SchedulersProvider
import app.selection.ErrorHandler

/**
 * Имплементация поведения экрана логина.
 */
class LoginPresenter(
        private val schedulersProvider: SchedulersProvider,
        private val errorHandler: ErrorHandler,
        private val authService: AuthService,
        private val analyticsProvider: EventTracker,
        private val xtremePushManager: AnalyticsTracker
) : LoginBaseViewModel(errorHandler) {

    var previousScreen: String? = null
        private set

    override fun setPreviousScreen(previousScreen: String?, isPrimaryFunnelSource: Boolean) {
        this.previousScreen = previousScreen
        // A true isPrimaryFunnelSource overrides the argument, so "previous" is stored whatever
        // was passed, even null.
        if (isPrimaryFunnelSource) this.previousScreen = "previous"
    }

    override fun login(email: String, password: String) {
        updateState(LoginState.Loading)
        xtremePushManager.trackEvent(AnalyticsEvent.SIGN_IN_STARTED)
        analyticsProvider.track(AppEvent.LoginStarted())
        addDisposable(authService.login(email, password)
                .applySchedulersSingle(schedulersProvider)
                .subscribe(::onLoginSuccess, ::onLoginError))
    }

    private fun onLoginSuccess(authResponse: AuthResponse) {

        analyticsProvider.track(AppEvent.LoginCompleted())
        xtremePushManager.trackWithProperties(AnalyticsEvent.SIGN_IN_COMPLETED,
                Pair("user_id", authResponse.user.userId))

        postNavigationAction(NavigationAction.DisplayScreen(
                previousScreen ?: "home"
        ))
    }

    private fun onLoginError(error: Throwable) {
        analyticsProvider.track(AppEvent.LoginFailed())
        xtremePushManager.trackEvent(AnalyticsEvent.LOGIN_FAIL)

        val code = errorHandler.toErrorCode(error)
        // A non-null error code takes priority over the user-facing message.
        val listener = if (code != null) {
            LoginState.Error(false, code)
        } else {
            LoginState.Message(errorHandler.toUserMessage(error))
        }
        updateState(listener)
        Logger.FOREST.error(error)
    }
}
