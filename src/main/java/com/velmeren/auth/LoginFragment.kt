/*
 * Drives the sign-in form. It forwards the navigation arguments to the view model, binds a
 * LoginViewModel form object and its two error items into the layout, and validates input locally
 * before asking the view model to log in. Results return through handleViewState: an Error puts
 * its message under whichever field the form reports as focused, and a Message goes to one reused
 * Snackbar. Navigation actions named "previous" and "home" either go up or go to the success
 * destination. Forgot-password records two analytics events and then opens the reset page in a
 * custom tab tied to this fragment's lifecycle.
 */
package com.velmeren.auth

import app.auth.LoginBaseViewModel as LoginScreenViewModel
import app.auth.LoginState
import app.analytics3.AppEvent
import app.analytics3.EventTracker
import android.graphics.Color
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import app.base2.NavigationAction
import com.google.android.material.snackbar.Snackbar
import com.velmeren.R
import app.databinding.FormBaseBinding as FragmentLoginBinding
import com.velmeren.widget.ChromeCustomTab
import app.di.FragmentInjector
import app.selection.Refreshable
import javax.inject.Inject
import app.navigation2.LoginFragmentArgs
import app.navigation2.LoginHandler
import app.navigation2.LoginSuccessActions
import app.navigation2.LoginViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.util2.hideKeyboard
import app.validation.EmailValidator
import app.validation.PasswordValidator
import app.viewbinding.ViewBindingDelegate

class LoginFragment : BaseFragment<LoginState, LoginScreenViewModel>(), LoginHandler, Refreshable {

    override val viewModelClass = LoginScreenViewModel::class

    private val bindingProperty = ViewBindingDelegate<FragmentLoginBinding>(R.layout.fragment_login)
    override val binding: FragmentLoginBinding by bindingProperty

    /**
     * Navigation arguments, read lazily through viewModel2. They supply the destination screen and
     * the revert flag.
     */
    private val viewModelProperty = navArgs<LoginFragmentArgs>()
    private val viewModel2: LoginFragmentArgs
        get() = viewModelProperty.value

    /**
     * Form state shared with the layout through setPickerModel. onLogin reads the entered email
     * and password from it and writes validation messages into its two error items.
     */
    private val formState = LoginViewModel()

    /**
     * Created on the first message only. Later messages reuse the same instance by replacing its
     * text.
     */
    lateinit var snackbar: Snackbar

    @Inject
    lateinit var analyticsProvider: EventTracker

    @Inject
    lateinit var xtremePushManager: AnalyticsTracker

    /**
     * Attached to the context and registered as a lifecycle observer in onBeforeViewModel.
     * onForgotPassword opens the reset page through it.
     */
    private val customTab = ChromeCustomTab()

    override fun onViewModelCreated() {
        super.onViewModelCreated()
        // Forwards the destination screen and the revert flag from the navigation arguments to the
        // view model.
        viewModel.setPreviousScreen(viewModel2.destinationScreen, viewModel2.shouldRevertAfterSuccess)
    }

    override fun onBeforeViewModel() {
        super.onBeforeViewModel()
        with(binding) {
            setPickerModel(formState)
            // The form starts out of the loading state. In this screen only an Error state changes it
            // afterwards.
            formState.setLoading(false)
            // The error items are bound to their fields here, so later writes to emailError.text
            // or passwordError.text appear under the matching input.
            startField.setItem(formState.emailError)
            endField.setItem(formState.passwordError)
            setInputModel(this@LoginFragment)
            with(inputField) {
                hint = getString(R.string.hint_email)
                // The hint is blanked while the field has focus and restored from the string
                // resource when focus leaves.
                setOnFocusChangeListener { _, hasFocus ->
                    hint = if (hasFocus) "" else getString(R.string.hint_email)
                }
            }

            with(secondInputField) {
                hint = getString(R.string.hint_password)
                setOnFocusChangeListener { _, hasFocus ->
                    hint = if (hasFocus) "" else getString(R.string.hint_password)
                }
            }
        }
        // Both fields submit through onLogin on the keyboard's Done action.
        bindEditorActions()
        customTab.attach(requireContext())
        addLifecycleObserver(customTab)
    }

    override fun handleViewState(state: LoginState) {
        super.handleViewState(state)
        when (state) {
            is LoginState.Error -> {
                formState.setLoading(state.isLoading)
                // The message goes under the email field only if that field has focus. In every
                // other case, including no focus at all, it goes under the password field.
                if (formState.isEmailFocused()) {
                    formState.emailError.text = state.message
                } else {
                    formState.passwordError.text = state.message
                }
            }
            is LoginState.Message -> showSnackbar(state.message)
        }
    }

    override fun onLogin() {
        with(formState) {
            val email = EmailValidator()
            val password = PasswordValidator()
            // Validators are created fresh on each attempt. The request is sent only when both
            // fields pass, and old messages are cleared first.
            if (email.isValid(getEmail()) && password.isValid(getPassword())) {
                emailError.text = null
                passwordError.text = null
                viewModel.login(getEmail(), getPassword())
            } else {
                // Each invalid field gets its own message, so both can show at once. A field that
                // is now valid has its previous error text cleared.
                if (!email.isValid(getEmail())) {
                    emailError.text = email.message.resolve(resources)
                } else {
                    emailError.text = null
                }

                // With a valid email and an invalid password, the branch above clears emailError
                // and this one sets passwordError, so only the password message shows.
                if (!password.isValid(getPassword())) {
                    passwordError.text = password.message.resolve(resources)
                } else {
                    passwordError.text = null
                }
            }
        }
    }

    override fun onForgotPassword() {
        // Each tap is reported to both trackers before the reset URL, taken from a string
        // resource, is opened.
        analyticsProvider.track(AppEvent.ForgotPassword())
        xtremePushManager.trackEvent(AnalyticsEvent.FORGOT_PASSWORD)
        customTab.openUrl(getString(R.string.password_reset_url))
    }

    override fun navigateBack() {
        goBack()
    }

    override fun onNavigationAction(action: NavigationAction) {
        super.onNavigationAction(action)
        // Only DisplayScreen actions are handled here. Screen names other than "previous" and
        // "home" are ignored once the base class has seen the action.
        if (action is NavigationAction.DisplayScreen) {
            @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
            when (action.screenName) {
                "previous" -> findNavController().navigateUp()
                "home" -> goToSuccess()
            }
        }
    }

    override fun goBack() {
        findNavController().navigateUp()
    }

    override fun injectDependencies(injector: FragmentInjector) {
        injector.injectLogin(this)
    }

    private fun goToSuccess() {
        // Hides the keyboard first, then navigates with the action from LoginSuccessActions.
        binding.root.hideKeyboard()
        findNavController()
                .navigate(LoginSuccessActions.toSuccessAction())
    }

    private fun bindEditorActions() {
        listOf(binding.inputField, binding.secondInputField).forEach {
            // Returning true consumes Done. Other action IDs return false and keep their default
            // handling.
            it.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        onLogin()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun showSnackbar(message: String) {
        if (!this::snackbar.isInitialized) {
            snackbar = Snackbar.make(binding.containerLayout, message, Snackbar.LENGTH_SHORT)
            // Styling is applied only at creation: white text, up to five lines, anchored to
            // containerLayout.
            snackbar.view
                    .findViewById<TextView>(R.id.snackbar_text)
                    .apply {
                        setTextColor(Color.WHITE)
                        maxLines = 5
                    }
            snackbar.show()
        } else {
            snackbar.setText(message)
            snackbar.show()
        }
    }

    /**
     * Returns true unconditionally, so every Back press reaches refresh() and navigates up.
     */
    override fun isRefreshing(): Boolean = true

    /** MainActivity calls this on Back while isRefreshing() is true. */
    override fun refresh() = goBack()
}
