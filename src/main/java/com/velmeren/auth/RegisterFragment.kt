/*
 * Runs the registration form. Five InputField entries from a HeaderModel (first name, last name,
 * email, password and confirmation) are bound to included layouts. Each field is checked against
 * its own rule when focus leaves it, and all fields are checked together on submit. If every rule
 * passes and the passwords match, the whole form goes to the view model's register; otherwise each
 * field gets or loses its error text. View states toggle the loading flag, show a Snackbar for
 * general errors and place server field errors by key through fieldsByKey, while the password
 * fields have visibility toggles and the soft input mode switches between resize and pan with
 * resume and pause.
 */
package com.velmeren.auth

import app.auth.RegisterState
import app.auth.RegisterBaseViewModel as RegisterViewModel
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import app.base2.NavigationAction
import com.google.android.material.snackbar.Snackbar
import com.velmeren.R
import app.databinding.ProgressButtonBinding as FragmentRegisterBinding
import app.di.FragmentInjector
import app.selection.InputField
import app.navigation2.ContentModel
import app.navigation2.HeaderModel
import app.navigation2.RegisterFragmentArgs
import app.navigation2.RegisterSuccessActions
import app.util2.hideKeyboard
import app.viewbinding.ViewBindingDelegate

class RegisterFragment : BaseFragment<RegisterState, RegisterViewModel>(), ContentModel {

    override val viewModelClass = RegisterViewModel::class

    private val bindingProperty = ViewBindingDelegate<FragmentRegisterBinding>(R.layout.fragment_register)
    override val binding: FragmentRegisterBinding by bindingProperty

    private val viewModelProperty = navArgs<RegisterFragmentArgs>()
    private val viewModel2: RegisterFragmentArgs
        get() = viewModelProperty.value

    private val formState = HeaderModel()

    /**
     * Only these three keys are mapped. In handleViewState, a FieldErrors entry with any other key
     * finds no field and is dropped.
     */
    val fieldsByKey = mapOf(
        "email" to formState.email,
        "password" to formState.password,
        "confirm_password" to formState.confirm
    )

    /**
     * Created on the first message only. Later messages reuse the same instance with new text.
     */
    lateinit var snackbar: Snackbar

    /**
     * True only when each of the five fields passes its own rule and the confirmation matches.
     */
    private fun isFormValid(): Boolean {
        with(formState) {
            // all stops at the first failing rule. The confirmation must also equal the password
            // text exactly, so "abc1" and "abc1 " do not match.
            return listOf(email, password, confirm, firstName, lastName).all {
                it.rule.isValid(it.text)
            } && confirm.text == password.text
        }
    }

    /**
     * Sets or clears one field's error. With isPremium true, the field is first compared to the
     * password text: a mismatch sets the rule message and returns, and a match falls through to
     * the rule check. For example, a confirmation of "abc" against a password of "abcd" stops at
     * the first check.
     */
    private fun validateField(field: InputField, onFocusChange: Boolean, isPremium: Boolean) {
        if (isPremium) {
            if (field.text == formState.password.text) {
                field.error = null
            } else {
                field.error = field.rule.message.resolve(resources)
                return
            }
        }
        // An empty field passes only when checked on focus loss, so leaving an untouched field
        // shows nothing, while onSubmit flags it.
        if (field.rule.isValid(field.text) || (onFocusChange && field.text.isEmpty())) {
            field.error = null
        } else {
            field.error = field.rule.message.resolve(resources)
        }
    }

    override fun onViewModelCreated() {
        super.onViewModelCreated()
        // Forwards the destination screen and the revert flag from the navigation arguments to the
        // view model.
        viewModel.setPreviousScreen(viewModel2.destinationScreen, viewModel2.shouldRevertAfterSuccess)
    }

    override fun onBeforeViewModel() {
        super.onBeforeViewModel()
        with(binding) {
            // The index checks in setupFocusListeners and onSubmit depend on this pairing of
            // layouts to fields. headerBinding holds the confirmation, and agreementBinding holds
            // the password.
            setHeaderModel(formState)
            bodyBinding.setViewModel(formState.firstName)
            actionBinding.setViewModel(formState.lastName)
            titleBinding.setViewModel(formState.email)
            agreementBinding.setViewModel(formState.password)
            // The click handlers on the password and confirmation layouts each flip that field's
            // visibility.
            agreementBinding.setClickHandler { togglePasswordVisibility(it) }
            headerBinding.setViewModel(formState.confirm)
            headerBinding.setClickHandler { toggleConfirmVisibility(it) }
            // Without this movement method, links in the label do not respond to taps.
            label.movementMethod = LinkMovementMethod.getInstance()
            // Registers this fragment as the layout's ContentModel, which carries onSubmit and
            // navigateBack.
            setContentModel(this@RegisterFragment)
        }
        setupEditorAction()
        setupFocusListeners()
    }

    @Suppress("ReplaceSingleLineLet")
    private fun setupFocusListeners() {
        with(binding) {
            // Index 4 is headerBinding, bound to the confirmation, so only that field gets the
            // password-match check on focus loss. editText!! throws if an included layout has no
            // EditText.
            listOf(bodyBinding, actionBinding, titleBinding, agreementBinding, headerBinding)
                .forEachIndexed { index, binding ->
                    binding.textInput.editText!!
                        .setOnFocusChangeListener { view, hasFocus ->
                            if (!hasFocus) {
                                // Layouts without a bound view model are skipped.
                                binding.viewModel?.let { vm ->
                                    validateField(vm, true, index == 4)
                                }
                            }
                        }
                }
        }
    }

    private fun setupEditorAction() {
        // Only the password field submits on Done. The other fields keep their default editor
        // actions.
        binding.agreementBinding.textInput.editText!!
            .setOnEditorActionListener { view, actiondId, event ->
                when (actiondId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        onSubmit()
                        true
                    }
                    else -> false
                }
            }
    }

    private fun togglePasswordVisibility(view: View) {
        with(binding.agreementBinding) {
            // Unset or false active means masked. Starting masked, cursor is false, so active
            // becomes true and the transformation is removed to show the text; the next tap masks
            // it again. The caret position is saved and restored around the change.
            val cursor = viewModel?.active ?: false
            viewModel?.active = !cursor
            textInput.editText?.let { editText ->
                val position = editText.selectionEnd
                editText.transformationMethod = if (cursor) {
                    PasswordTransformationMethod.getInstance()
                } else {
                    null
                }
                editText.setSelection(position)
            }
        }
    }

    private fun toggleConfirmVisibility(view: View) {
        with(binding.headerBinding) {
            // Same toggle as above, applied to the confirmation field's layout.
            val cursor = viewModel?.active ?: false
            viewModel?.active = !cursor
            textInput.editText?.let { editText ->
                val position = editText.selectionEnd
                editText.transformationMethod = if (cursor) {
                    PasswordTransformationMethod.getInstance()
                } else {
                    null
                }
                editText.setSelection(position)
            }
        }
    }

    override fun handleViewState(state: RegisterState) {
        with(formState) {
            when (state) {
                is RegisterState.Loading -> { setLoading(true) }
                is RegisterState.Error -> {
                    setLoading(false)
                    showSnackbar(state.message)
                }
                is RegisterState.FieldErrors -> {
                    setLoading(false)
                    state.errors?.forEach { (field, error) ->
                        fieldsByKey[field]?.error = error
                    }
                }
            }
        }
    }

    override fun onSubmit() {
        if (isFormValid()) {
            viewModel.register(formState)
        } else {
            with(formState) {
                // Index 2 is confirm here, so the password-match check lands on the same field as
                // in setupFocusListeners. onFocusChange is false, so empty fields are flagged too.
                listOf(email, password, confirm, firstName, lastName).forEachIndexed { index, it ->
                    validateField(it, false, index == 2)
                }
            }
        }
    }

    override fun navigateBack() {
        goBack()
    }

    override fun onNavigationAction(action: NavigationAction) {
        super.onNavigationAction(action)
        if (action is NavigationAction.DisplayScreen) {
            @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
            when (action.screenName) {
                "previous" -> findNavController().popBackStack(R.id.loginFragment, true)
                "home" -> goToSuccess()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The mode belongs to the activity window, so the pan setting applied here stays in place
        // for whatever is shown next.
        activity?.let { it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) }
    }

    override fun onResume() {
        super.onResume()
        // Resize applies only while this fragment is resumed.
        activity?.let { it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) }
    }

    override fun injectDependencies(injector: FragmentInjector) {
        injector.injectRegister(this)
    }

    override fun goBack() {
        findNavController().navigateUp()
    }

    private fun goToSuccess() {
        // Hides the keyboard first, then navigates with the action from RegisterSuccessActions.
        binding.root.hideKeyboard()
        findNavController()
                .navigate(RegisterSuccessActions.toSuccessAction())
    }

    private fun showSnackbar(message: String) {
        if (!this::snackbar.isInitialized) {
            // Styling is applied only at creation: white text, up to five lines, anchored to
            // frameContainer.
            snackbar = Snackbar.make(binding.frameContainer, message, Snackbar.LENGTH_SHORT)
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

}
