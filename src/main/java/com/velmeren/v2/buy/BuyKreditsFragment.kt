/*
 * Runs the kredit purchase screen: it builds its view model from the navigation arguments through
 * an injected assisted factory, then wires the views to it in bindViewModel. Each LiveData
 * observer redraws one piece of the screen, such as the wallet summary, the pack dropdown, the
 * people counts or one of three price lines. A coroutine tied to the view lifecycle collects
 * one-shot events that navigate, show errors or pulse the dropdown. The price lines take their
 * currency from the card's current value. The people line combines the adult and child counts by
 * reading the other count's latest value.
 */
package com.velmeren.v2.buy

import android.content.DialogInterface
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.ArrayAdapter

import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velmeren.MainActivity
import com.velmeren.R
import com.velmeren.v2.extensions.showErrorDialog

import app.binding.BindingFragment
import app.databinding.HolderBinding
import app.card.KreditCard
import app.analytics2.BuyKreditsBinding
import app.di.FragmentInjector
import app.buy.BuyKreditsDirections
import app.util2.formatPrice
import purchase.nav.Content
import app.wallet.model.UserWallet

import javax.inject.Inject

import kotlinx.coroutines.flow.collect

class BuyKreditsFragment : BindingFragment<BuyKreditsViewModel, BuyKreditsBinding>(
    contentLayoutId = R.layout.fragment_buy_kredits
) {
    @Keep
    enum class ScreenState { INITIAL, ADD_KREDITS, ADD_PEOPLE }

    /**
     * Read lazily from the fragment's arguments by the navArgs delegate, so it is only valid once
     * the fragment has been given its navigation arguments.
     */
    private val args: BuyKreditsFragmentArgs by navArgs()

    /**
     * Filled by injectDependencies; createViewModel reads it, so injection has to run first or the
     * lateinit access throws.
     */
    @Inject
    lateinit var assistedFactory: BuyKreditsViewModel.AssistedFactory

    override fun injectDependencies(injector: FragmentInjector) {
        // The injector sets assistedFactory on this fragment.
        injector.injectBuyKredits(fragment = this)
    }

    /**
     * ViewModelProvider calls the factory only when no view model exists yet for this fragment, so
     * initialState and additionalKredits from the arguments seed only the first instance and a
     * recreated fragment gets the existing one back.
     */
    override fun createViewModel(): BuyKreditsViewModel = ViewModelProvider(
        this,
        BuyKreditsViewModel.provideFactory(
            assistedFactory = assistedFactory,
            screenState = args.initialState,
            initialKredits = args.additionalKredits
        )
    )[BuyKreditsViewModel::class.java]

    override fun bindViewModel(
        binding: BuyKreditsBinding,
        viewModel: BuyKreditsViewModel
    ) {
        // Its entries are replaced wholesale by updateKreditPacks; with notify-on-change on, the
        // clear and addAll there refresh the dropdown straight away.
        val kreditAdapter = ArrayAdapter<String>(requireContext(), R.layout.item_dropdown_text)
        kreditAdapter.setNotifyOnChange(true)

        binding.kreditsDropdown.apply {
            setAdapter(kreditAdapter)

            // The view model gets the list position, not a kredit count: with packs [10, 20, 50],
            // choosing the second entry sends 1.
            setOnItemClickListener { _, _, position, _ ->
                viewModel.setKreditsCount(position)
            }
        }

        binding.promoCodeButton.setOnClickListener {
            showPromoCodeDialog(viewModel)
        }

        // Hide bottom navigation when opened with additional kredits
        if (args.additionalKredits > 0L) {
            (activity as MainActivity).hideBottomNav()

            // Hide help button when additionalKredits present
            binding.toolbar.menu.findItem(R.id.help).isVisible = false
        }

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.help) {
                // Returning true marks the help item as handled and false lets other items fall
                // through. The title and message use the kredits texts only for ADD_KREDITS;
                // INITIAL and ADD_PEOPLE both get the people texts.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(
                        getString(
                            if (args.initialState == ScreenState.ADD_KREDITS) {
                                R.string.add_kredits_help_dialog_title
                            } else {
                                R.string.add_people_help_dialog_title
                            }
                        )
                    )
                    .setMessage(
                        getString(
                            if (args.initialState == ScreenState.ADD_KREDITS) {
                                R.string.add_kredits_help_dialog_message
                            } else {
                                R.string.add_people_help_dialog_message
                            }
                        )
                    )
                    .show()

                true
            } else {
                false
            }
        }

        viewModel.velmerenCard.observe(viewLifecycleOwner) { card ->
            bindKreditCost(binding, card)
        }

        viewModel.userWallet.observe(viewLifecycleOwner) { userWallet ->
            bindKreditsSummary(binding, userWallet)
        }

        viewModel.kreditPacks.observe(viewLifecycleOwner) { kreditPacks ->
            updateKreditPacks(kreditAdapter, kreditPacks)
        }

        viewModel.kreditsCountData.observe(viewLifecycleOwner) { count ->
            updateKreditsCount(binding, count)
        }

        // Availability is shown only through the dropdown's alpha: full opacity with persons, half
        // without.
        viewModel.hasPersons.observe(viewLifecycleOwner) { enabled ->
            setKreditsEnabled(binding, enabled)
        }

        // Each count observer redraws the whole people line, reading the other count's current
        // value and using 0 if it has none yet.
        viewModel.adultCountData.observe(viewLifecycleOwner) { adultCount ->
            updateAdultPeopleCount(viewModel, binding, adultCount)
        }

        viewModel.childCountData.observe(viewLifecycleOwner) { childCount ->
            updateChildPeopleCount(viewModel, binding, childCount)
        }

        viewModel.promoCodeText.observe(viewLifecycleOwner) { promoCodeText ->
            updatePromoCodeLabel(binding, promoCodeText)
        }

        viewModel.kreditsCost.observe(viewLifecycleOwner) { kreditsCost ->
            updateTotalPrice(binding, viewModel, kreditsCost)
        }

        viewModel.promoCodeCost.observe(viewLifecycleOwner) { promoCodeCost ->
            updateDiscountPrice(binding, viewModel, promoCodeCost)
        }

        viewModel.totalCost.observe(viewLifecycleOwner) { totalCost ->
            updateSubtotalPrice(binding, viewModel, totalCost)
        }

        // launchWhenStarted suspends collection while the view is below STARTED and cancels it
        // when the view is destroyed, so navigation and dialogs only happen on a visible screen.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    is BuyKreditsViewModel.Event.CheckoutBlocked -> {
                        // The not-logged-in destination is opened with its guest option turned
                        // off.
                        findNavController().navigate(
                            BuyKreditsDirections.toOnNotLoggedIn().setGuestVisible(false)
                        )
                    }
                    is BuyKreditsViewModel.Event.Error -> {
                        showErrorDialog(message = event.message)
                    }
                    is BuyKreditsViewModel.Event.DiscountedPaymentSuccessful -> {
                        findNavController().navigate(
                            BuyKreditsDirections.toOrderConfirmation(event.orderData)
                        )
                    }
                    is BuyKreditsViewModel.Event.GoToCardPayment -> {
                        findNavController().navigate(
                            BuyKreditsDirections.toCardPayment(
                                event.cardPaymentScreenData
                            )
                        )
                    }
                    // A pulse: the dropdown grows to 110% over 200 ms, then the end action shrinks
                    // it back to 100% over 100 ms.
                    BuyKreditsViewModel.Event.ToggleDropDown -> {
                        binding.kreditsDropdownLayout.animate()
                            .scaleX(1.1f)
                            .scaleY(1.1f)
                            .setDuration(200L)
                            .withEndAction {
                                binding.kreditsDropdownLayout.animate()
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setDuration(100L)
                            }
                    }
                    // The event stream can emit null, which is ignored.
                    null -> Unit
                }
            }
        }
    }

    private fun showPromoCodeDialog(viewModel: BuyKreditsViewModel) {
        // Each dialog inflates a new layout and binds a new Content model, so the text field
        // starts empty every time.
        val binding = DataBindingUtil.inflate<HolderBinding>(
            LayoutInflater.from(context), R.layout.dialog_promo_code, null, false
        )
        val promoCodeBindingModel = Content()
        binding.setContent(promoCodeBindingModel)
        binding.content.setModel(promoCodeBindingModel.promoCode)

        // Declared before it is assigned so the button lambdas can refer to the dialog, which only
        // exists once show() returns.
        var promoCodeDialog: AlertDialog? = null
        promoCodeDialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.apply) { _, _ ->
                promoCodeDialog?.getButton(
                    DialogInterface.BUTTON_POSITIVE
                )?.isEnabled = true

                // The entered text goes to the view model; the dialog then closes, since
                // AlertDialog dismisses itself after a button click.
                viewModel.searchPromoCode(promoCodeQuery = promoCodeBindingModel.promoCode.text)
            }
            .setNegativeButton(R.string.cancel) { _, _ -> promoCodeDialog?.dismiss() }
            .show()

        promoCodeDialog?.setOnShowListener { binding.content.inputLayout.editText?.requestFocus() }
    }

    private fun bindKreditCost(binding: BuyKreditsBinding, card: KreditCard) {
        // The cost per kredit is formatted in the card's own currency.
        binding.kreditCostText.text = getString(
            R.string.buy_kredits_kredit_cost,
            card.kreditCostCurrency.formatPrice(card.kreditCost),
        )

        // The count both selects the plural form and fills the format argument, so a count of 1
        // gets the singular wording.
        val adultKreditCount = resources.getQuantityString(
            R.plurals.kredits,
            card.adultKreditCount,
            card.adultKreditCount,
        )
        val childKreditCount = resources.getQuantityString(
            R.plurals.kredits,
            card.childKreditCount,
            card.childKreditCount,
        )

        binding.minPerPeopleText.text = getString(
            R.string.buy_kredits_min_per_people,
            adultKreditCount,
            childKreditCount,
        )
    }

    private fun bindKreditsSummary(binding: BuyKreditsBinding, wallet: UserWallet) {
        // The balance fills both the plural quantity and the format argument.
        binding.walletKreditsText.text =
            resources.getQuantityString(R.plurals.velmeren_credits, wallet.kreditBalance, wallet.kreditBalance)
        // This builds "Adult: N + Child: M" with the numbers in the Subtitle2 style. " + " appears
        // only when both counts are positive, and the text is empty when both are 0. For example,
        // 2 adults and 0 children gives only the adult label, ": " and "2".
        binding.walletPeopleText.text = buildSpannedString {
            if (wallet.adultQuantity > 0) {
                // Adult
                append(
                    resources.getQuantityString(
                        R.plurals.buy_adult_plural,
                        wallet.adultQuantity,
                    )
                )
                append(": ")
                inSpans(TextAppearanceSpan(requireContext(), R.style.TextAppearance_Velmeren_Subtitle2)) {
                    append(wallet.adultQuantity.toString())
                }
                // Plus +
                if (wallet.childQuantity > 0) {
                    append(" + ")
                }
            }
            if (wallet.childQuantity > 0) {
                // Child
                append(
                    resources.getQuantityString(
                        R.plurals.buy_child_plural,
                        wallet.childQuantity,
                    )
                )
                append(": ")
                inSpans(TextAppearanceSpan(requireContext(), R.style.TextAppearance_Velmeren_Subtitle2)) {
                    append(wallet.childQuantity.toString())
                }
            }
        }
    }

    private fun updateKreditPacks(adapter: ArrayAdapter<String>, packs: List<Int>) {
        // The entries keep the order of packs, and that order is what the positions sent to
        // setKreditsCount index into.
        adapter.clear()
        adapter.addAll(
            packs.map { kreditCount ->
                resources.getQuantityString(
                    R.plurals.kredits,
                    kreditCount,
                    kreditCount,
                )
            }
        )
    }

    private fun updateKreditsCount(binding: BuyKreditsBinding, count: Int) {
        // Passing false for filter sets the text without filtering the dropdown, so every pack
        // stays listed after a selection.
        binding.kreditsDropdown.setText(resources.getQuantityString(R.plurals.kredits, count, count), false)
        // This reads as the total-kredits label, a space, then the count in the Subtitle2 style.
        binding.totalKreditsText.text = buildSpannedString {
            append(getString(R.string.buy_kredits_total_kredits))
            append(" ")
            inSpans(TextAppearanceSpan(requireContext(), R.style.TextAppearance_Velmeren_Subtitle2)) {
                append(count.toString())
            }
        }
    }

    private fun setKreditsEnabled(binding: BuyKreditsBinding, hasPersons: Boolean) {
        binding.kreditsDropdown.alpha = if (hasPersons) {
            1f
        } else {
            0.5f
        }
    }

    private fun updateAdultPeopleCount(
        viewModel: BuyKreditsViewModel,
        binding: BuyKreditsBinding,
        count: Int,
    ) = updatePeopleSummary(binding, adultCount = count, childCount = viewModel.childCountData.value ?: 0)

    private fun updateChildPeopleCount(
        viewModel: BuyKreditsViewModel,
        binding: BuyKreditsBinding,
        count: Int,
    ) = updatePeopleSummary(binding, adultCount = viewModel.adultCountData.value ?: 0, childCount = count)

    private fun updatePromoCodeLabel(binding: BuyKreditsBinding, promoCodeText: String?) {
        // A null or empty code leaves the label as it was, so an earlier code's text stays on
        // screen.
        if (!promoCodeText.isNullOrEmpty()) {
            binding.promoCodeLabel.text = buildSpannedString {
                append(getString(R.string.buy_kredits_promo_code))
                append(" ")
                bold {
                    append(promoCodeText.orEmpty())
                }
            }
        }
    }

    private fun updateTotalPrice(
        binding: BuyKreditsBinding,
        viewModel: BuyKreditsViewModel,
        total: Float,
    ) {
        // The price text stays empty while velmerenCard has no value, because no currency code is
        // available yet.
        binding.kreditsCostText.text = viewModel.velmerenCard.value?.kreditCostCurrency?.let { currencyCode ->
            currencyCode.formatPrice(total)
        }
    }

    private fun updateDiscountPrice(
        binding: BuyKreditsBinding,
        viewModel: BuyKreditsViewModel,
        discount: Float,
    ) {
        // The discount is negated before formatting, so 5.0 is shown as the formatted -5.0. Like
        // the other price lines, it stays empty until the card has a value.
        binding.promoCodeCostText.text = viewModel.velmerenCard.value?.kreditCostCurrency?.let { currencyCode ->
            currencyCode.formatPrice(-discount)
        }
    }

    private fun updateSubtotalPrice(
        binding: BuyKreditsBinding,
        viewModel: BuyKreditsViewModel,
        subtotal: Float,
    ) {
        // The totalCost value fills totalCostText.
        binding.totalCostText.text = viewModel.velmerenCard.value?.kreditCostCurrency?.let { currencyCode ->
            currencyCode.formatPrice(subtotal)
        }
    }

    private fun updatePeopleSummary(binding: BuyKreditsBinding, adultCount: Int, childCount: Int) {
        // This builds "People: Adult x 2   Child x 1": three spaces separate the two parts only
        // when both counts are positive. With 0 adults and 3 children only the child part follows
        // the label. When both counts are 0, a single "-" follows instead.
        binding.peopleText.text = buildSpannedString {
            append(getString(R.string.buy_kredits_people))
            append(" ")
            if (adultCount > 0) {
                append(resources.getQuantityString(R.plurals.buy_adult_plural, adultCount))
                append(" x ")
                inSpans(TextAppearanceSpan(requireContext(), R.style.TextAppearance_Velmeren_Subtitle2)) {
                    append(adultCount.toString())
                }

                // Separate adult and child counts
                if (childCount > 0) {
                    append("   ")
                }
            }
            if (childCount > 0) {
                append(resources.getQuantityString(R.plurals.buy_child_plural, childCount))
                append(" x ")
                inSpans(TextAppearanceSpan(requireContext(), R.style.TextAppearance_Velmeren_Subtitle2)) {
                    append(childCount.toString())
                }
            }

            if (adultCount == 0 && childCount == 0) {
                append("-")
            }
        }
    }

    companion object
}
