/*
 * Runs a card payment form with four fields: name, number, CVC and expiry. The fields live in one
 * CardFieldSet that is shared by the layout bindings, the validation and the CardFormModel built
 * on every edit. Number and expiry input is filtered and reformatted as the user types. Fields are
 * checked when they lose focus and again on submit. View states set the submit button, the card
 * brand icon and the price text. A "payment_success" action opens the confirmation screen with the
 * view model's order data.
 */
package com.velmeren.payment

import android.os.Bundle
import android.text.InputFilter.LengthFilter
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.velmeren.R
import app.databinding.AbstractTermsBinding as FragmentCardPaymentBinding
import mc.CardConfirmationDirections
import model.CardFieldSet
import mc.CardPaymentArgs
import app.viewbinding.ViewBindingDelegate
import app.selection.Clearable
import app.selection.InputField
import app.di.FragmentInjector
import app.base2.BaseFragment
import app.base2.NavigationAction
import app.cardpayment.BaseViewModel
import app.cardpayment.CardFormModel
import app.cardpayment.CardPaymentState
import app.validation.CharacterAllowlistFilter
import app.util2.addAfterTextChangedListener
import app.util2.formatPrice
import app.util2.showFragmentToast
import app.card.CardExpiryParser
import oc.CardNumberFormatter

class CardPaymentFragment : BaseFragment<CardPaymentState, BaseViewModel>(), Clearable, View.OnClickListener {
	/**
	 * Parsed lazily from the fragment's arguments; the first read happens when the view model is
	 * created.
	 */
	private val argsDelegate = NavArgsLazy(CardPaymentArgs::class, ArgumentsProvider(this))
	private val fields = CardFieldSet()
	private val args: CardPaymentArgs get() = argsDelegate.value
	override val binding by ViewBindingDelegate<FragmentCardPaymentBinding>(R.layout.fragment_card_payment)
	override val viewModelClass = BaseViewModel::class

	override fun onNavigationAction(action: NavigationAction) {
		// Only non-DisplayScreen actions reach super. DisplayScreen actions other than
		// "payment_success" are dropped.
		if (action is NavigationAction.DisplayScreen) {
			if (action.screenName == "payment_success") {
				val data = viewModel.getOrderConfirmation()
						?: throw IllegalStateException("Order confirmation data can't be null when navigating to Order confirmation")
				findNavController().navigate(CardConfirmationDirections.toConfirmation(data))
			}
		} else super.onNavigationAction(action)
	}

	override fun onViewModelCreated() {
		super.onViewModelCreated()
		viewModel.loadScreenData(args.data)
	}

	override fun onBeforeViewModel() {
		super.onBeforeViewModel()
		createBinding().apply {
			headerBinding.setTitle(getString(R.string.card_payment_title))
			headerBinding.setViewModel(this@CardPaymentFragment)
			// Binding names do not match their roles: actionBinding holds the name,
			// agreementBinding the number, titleBinding the CVC and bodyBinding the expiry. The
			// filters and the card icon depend on this mapping.
			actionBinding.viewModel = fields.name
			agreementBinding.viewModel = fields.number
			titleBinding.viewModel = fields.cvc
			bodyBinding.viewModel = fields.expiry
			setClickListener(this@CardPaymentFragment)
			setupInputFilters()
			addTextWatchers()
			setFocusListeners()
		}
	}

	private fun setupInputFilters() {
		createBinding().agreementBinding.textInput.editText?.let { editText ->
			val inputs = getString(R.string.card_number_valid_inputs)
			// The 19-character limit counts the formatted text, separators included. Typing and
			// pasting are both limited to the characters in card_number_valid_inputs.
			editText.filters = arrayOf(LengthFilter(19), CharacterAllowlistFilter(inputs))
			editText.keyListener = DigitsKeyListener.getInstance(inputs)
			editText.addAfterTextChangedListener { editable, listener ->
				if (editable != null) {
					// The watcher detaches itself before the text is replaced so the rewrite does
					// not call it again, then reattaches.
					editText.removeTextChangedListener(listener)
					// On every change the whole text is stripped and rebuilt, so the result does
					// not depend on where the cursor is.
					val cleanString = CardNumberFormatter.clean(editable.toString())
					editable.replace(0, editable.length, CardNumberFormatter.format(cleanString))
					editText.addTextChangedListener(listener)
				}
			}
		}
		createBinding().titleBinding.textInput.editText?.let { editText ->
			editText.filters = arrayOf(LengthFilter(4))
		}
		createBinding().bodyBinding.textInput.editText?.let { editText ->
			val inputs = getString(R.string.card_expiry_valid_inputs)
			// The expiry field is capped at 5 characters, with the same allowlist approach as the
			// number.
			editText.filters = arrayOf(LengthFilter(5), CharacterAllowlistFilter(inputs))
			editText.keyListener = DigitsKeyListener.getInstance(inputs)
			editText.addAfterTextChangedListener { editable, listener ->
				if (editable != null) {
					editText.removeTextChangedListener(listener)
					val cleanString = CardExpiryParser.clean(editable.toString())
					editable.replace(0, editable.length, CardExpiryParser.format(cleanString))
					editText.addTextChangedListener(listener)
				}
			}
		}
	}

	private fun setFocusListeners() {
		createBinding().run {
			listOf(actionBinding, agreementBinding, titleBinding, bodyBinding).forEach { binding ->
				val editText = binding.textInput.editText
				// The !! assumes every included layout has an EditText.
				editText!!.setOnFocusChangeListener { _, hasFocus ->
					if (!hasFocus) binding.viewModel?.let { validateField(it, true) }
				}
			}
		}
	}

	override fun createBinding() = binding

	override fun handleViewState(state: CardPaymentState) {
		super.handleViewState(state)
		createBinding().apply {
			setChecked(state.isLoading)
			listOf(actionBinding, agreementBinding, titleBinding, bodyBinding).forEach { binding ->
				val field = binding.viewModel ?: return@forEach
				field.focused = state.isLoading
			}
			if (state.step == 1) showFragmentToast(state.errorMessage!!)
			setEnabled(state.isValid)
			setCardIcon(state.cardLabel)
			// The amount is formatted with the currency string resource.
			setText(getString(R.string.currency_gbp).formatPrice(state.amount))
		}
	}

	override fun refresh() {
		findNavController().navigateUp()
	}

	override fun onClick(view: View) {
		// If any field fails, every field is validated with isLostFocus false, so empty fields
		// show errors too.
		if (areAllFieldsValid()) {
			viewModel.processPayment()
		} else {
			fields.let { viewSet ->
				listOf(viewSet.name, viewSet.number, viewSet.cvc, viewSet.expiry).forEach { validateField(it, false) }
			}
		}
	}

	private fun setCardIcon(type: String?) {
		// The icon is set on the number field's model. For example, "amex" gives card_amex, while
		// null or an unknown type gives 0.
		createBinding().agreementBinding.viewModel?.hintResId = when (type) {
			"visa" -> R.drawable.card_visa
			"mastercard" -> R.drawable.card_mastercard
			"discover" -> R.drawable.card_discover
			"amex" -> R.drawable.card_amex
			"jcb" -> R.drawable.card_jcb
			else -> 0
		}
	}

	private fun addTextWatchers() = createBinding().run {
		listOf(actionBinding, agreementBinding, titleBinding, bodyBinding).forEach { binding ->
			binding.textInput.editText!!.addAfterTextChangedListener { _, _ -> viewModel.onCardInputChanged(CardFormModel(fields)) }
		}
	}

	/**
	 * Because && short-circuits, once one field fails, the remaining rules are not evaluated.
	 */
	private fun areAllFieldsValid() = fields.let { viewSet ->
		listOf(viewSet.name, viewSet.number, viewSet.cvc, viewSet.expiry)
			.fold(true) { isValid, field -> isValid && field.rule.isValid(field.text) }
	}

	// An empty field that just lost focus is not flagged yet
	private fun validateField(field: InputField, isLostFocus: Boolean) {
		// && binds tighter than ||. An empty name that loses focus clears its error, but the same
		// empty name on submit gets the rule's message.
		if (field.rule.isValid(field.text) || isLostFocus && field.text.isEmpty()) {
			field.error = null
		} else {
			field.error = field.rule.message.resolve(resources)
		}
	}

	override fun injectDependencies(injector: FragmentInjector) {
		injector.injectCardPayment(this)
	}

	// Supplies the fragment's arguments to the navigation args; they must have been set
	private class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
		/**
		 * Throws if the fragment's arguments were never set.
		 */
		override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
	}
}
