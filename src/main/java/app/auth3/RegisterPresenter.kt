/*
 * Drives the registration screen the same way as login. register sets Loading, reports a start
 * event to both trackers, maps the form to a request with RegisterFormMapper and subscribes to
 * AuthService.register on the provided schedulers, keeping the subscription through addDisposable.
 * Success reports completion with the user's data and id, then navigates to previousScreen or
 * "home". Failure reports and logs the error, then shows field errors when ErrorHandler can parse
 * them and a single message otherwise.
 */
package app.auth3

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics3.AppEvent
import app.analytics3.EventTracker
import app.analytics3.UserParam
import app.auth.RegisterBaseViewModel
import app.navigation2.HeaderModel as RegisterForm
import app.auth.RegisterFormMapper
import app.auth.RegisterState
import app.base2.NavigationAction
import app.common.ErrorTextMapper
import app.extensions.applySchedulersSingle
import app.velmeren.service.AuthService
import app.log.Logger
import app.model.AuthResponse
import app.schedulers.SchedulersProvider
import app.selection.ErrorHandler

/**
 * Имплементация поведения экрана регистрации.
 */
class RegisterPresenter(
        private val schedulersProvider: SchedulersProvider,
        private val errorHandler: ErrorHandler,
        private val authService: AuthService,
        private val analyticsProvider: EventTracker,
        private val xtremePushManager: AnalyticsTracker
) : RegisterBaseViewModel(errorHandler) {

    var previousScreen: String? = null
        private set


    override fun register(form: RegisterForm) {
        updateState(RegisterState.Loading)
        analyticsProvider.track(AppEvent.RegistrationStarted())
        xtremePushManager.trackEvent(AnalyticsEvent.REGISTRATION_STARTED)
        addDisposable(authService.register(RegisterFormMapper.toRequest(form))
                .applySchedulersSingle(schedulersProvider)
                .subscribe(::onRegisterSuccess, ::onRegisterError))
    }

    override fun setPreviousScreen(previousScreen: String?, isPrimaryFunnelSource: Boolean) {
        this.previousScreen = previousScreen
        // A true isPrimaryFunnelSource replaces any passed value, including null, with "previous".
        if (isPrimaryFunnelSource) this.previousScreen = "previous"
    }

    private fun onRegisterSuccess(authResponse: AuthResponse) {

        val user = authResponse.user
        analyticsProvider.track(AppEvent.RegistrationCompleted(param = UserParam(user)))
        xtremePushManager.trackWithProperties(AnalyticsEvent.REGISTRATION_COMPLETED,
                Pair("user_id", user.userId))

        postNavigationAction(NavigationAction.DisplayScreen(
                previousScreen ?: "home"
        ))
    }

    private fun onRegisterError(error: Throwable) {
        analyticsProvider.track(AppEvent.RegistrationFailed())
        xtremePushManager.trackEvent(AnalyticsEvent.REGISTER_FAIL)
        Logger.FOREST.error(error)

        // A null result from parseErrors means there are no per-field errors, so the whole failure
        // becomes one RegisterState.Error message. A non-null list is mapped to texts and shown
        // per field.
        val listener = when (val errorList = errorHandler.parseErrors(error)) {
            null -> {
                RegisterState.Error(errorHandler.toUserMessage(error))
            }
            else -> RegisterState.FieldErrors(false, ErrorTextMapper.toMessages(errorList))
        }
        updateState(listener)
    }
}
