/*
 * The fragment lets a user choose adult and child counts for an attraction visit and shows the
 * kredits each group costs along with their balance. From there the user can go on to redemption,
 * advance booking or buying more kredits. The view model is built from the navigation arguments
 * through an injected assisted factory, so injection has to come before it. bindViewModel wires
 * click listeners and LiveData observers that each redraw one text view. The paired helpers read
 * the sibling LiveData value, so a change to either count or either price redraws the combined
 * line; events from a flow drive navigation.
 */
package com.velmeren.v2.venue.visit

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.VisitAttractionFragmentArgs
import app.navigation.VisitAttractionFragmentDirections
import app.navigation.VisitAttractionViewModel
import app.binding.BindingFragment
import com.velmeren.R
import com.velmeren.core.redemption.RedemptionState
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs
import com.velmeren.v2.buy.BuyKreditsFragment
import com.velmeren.v2.venue.book.BookVenueFragment
import app.analytics2.VenueBookingBinding
import app.di.FragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect

class VisitAttractionFragment :
    BindingFragment<VisitAttractionViewModel, VenueBookingBinding>(R.layout.fragment_visit_attraction) {
    /**
     * Filled by injectVisitAttraction in injectDependencies; because the property is lateinit,
     * reading it before injection throws instead of returning null.
     */
    @Inject
    lateinit var assistedFactory: VisitAttractionViewModel.AssistedFactory

    /**
     * Read from the fragment's argument bundle on first access; redemptionArguments supplies the
     * id, name, code format and instructions that both navigation targets reuse.
     */
    private val args: VisitAttractionFragmentArgs by navArgs()

    override fun injectDependencies(injector: FragmentInjector) = injector.injectVisitAttraction(this)

    override fun createViewModel(): VisitAttractionViewModel {
        val redemptionArguments = args.redemptionArguments
        // The factory is only consulted when no view model exists yet for this fragment, so the
        // redemptionArguments passed here take effect on first creation alone, not after a
        // configuration change.
        val factory = VisitAttractionViewModel.createFactory(assistedFactory, redemptionArguments)
        return ViewModelProvider(this, factory)[VisitAttractionViewModel::class.java]
    }

    override fun bindViewModel(binding: VenueBookingBinding, viewModel: VisitAttractionViewModel) {
        // onNavigateUp takes a View only so it can be passed as the click listener; it pops this
        // screen off the back stack.
        binding.toolbar.setNavigationOnClickListener(::onNavigateUp)
        // Tapping the total opens the purchase screen preset to the current shortfall, see
        // onAddKreditsClicked.
        binding.totalText.setOnClickListener { onAddKreditsClicked(viewModel) }

        // Both count observers end in showSelectedMessage, which needs both numbers, so each fills
        // in the other from the current LiveData value.
        viewModel.adultCount.observe(viewLifecycleOwner) { count ->
            onAdultCountChanged(viewModel, this, binding, count)
        }

        viewModel.childCount.observe(viewLifecycleOwner) { count ->
            onChildCountChanged(viewModel, this, binding, count)
        }

        viewModel.userKreditBalance.observe(viewLifecycleOwner) { balance ->
            showUserKredits(binding, this, balance)
        }

        // The two price observers pair up the same way through showRequiredKredits, so the summary
        // always shows the latest adult and child prices together.
        viewModel.adultKredits.observe(viewLifecycleOwner) { requiredKredits ->
            onAdultKreditChanged(viewModel, this, binding, requiredKredits)
        }

        viewModel.childKredits.observe(viewLifecycleOwner) { requiredKredits ->
            onChildKreditChanged(viewModel, this, binding, requiredKredits)
        }

        viewModel.kreditsRequired.observe(viewLifecycleOwner) { requiredKredits ->
            showKreditsRequiredCount(binding, this, requiredKredits)
        }

        viewModel.amountSavedText.observe(viewLifecycleOwner) { formatAmount ->
            showSavedAmount(binding, this, formatAmount)
        }

        // One-off UI events are only handled while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection runs inside launchWhenStarted, so it is suspended while the view is
            // stopped and ends with the view lifecycle; Visit and BookInAdvance each trigger one
            // navigation.
            viewModel.events.collect { event ->
                when (event) {
                    is VisitAttractionViewModel.UiEvent.Error -> {
                    }

                    VisitAttractionViewModel.UiEvent.Visit -> navigateToRedemption(viewModel)

                    VisitAttractionViewModel.UiEvent.BookInAdvance -> navigateToBookVenue(viewModel)
                }
            }
        }
    }

    /**
     * A count that has no value yet is sent as 0, so booking before the counts load passes zero
     * adults and zero children.
     */
    private fun navigateToBookVenue(viewModel: VisitAttractionViewModel) =
        findNavController().navigate(
            VisitAttractionFragmentDirections.toBookVenueFragment(
                BookVenueFragment.Arguments(
                    args.redemptionArguments.id,
                    args.redemptionArguments.name,
                    viewModel.adultCount.value ?: 0,
                    viewModel.childCount.value ?: 0
                )
            )
        )

    /**
     * error() throws IllegalStateException when userWallet has no value, so a Visit event must
     * only arrive once the wallet has loaded; the redemption screen is opened as an attraction,
     * starting in the Inactive state.
     */
    private fun navigateToRedemption(viewModel: VisitAttractionViewModel) =
        findNavController().navigate(
            VisitAttractionFragmentDirections.toRedemptionFragment(
                RedemptionActivationArgs(
                    name = args.redemptionArguments.name,
                    targetId = args.redemptionArguments.id,
                    targetCodeFormat = args.redemptionArguments.codeFormat,
                    redemptionInstructions = args.redemptionArguments.redemptionInstructions,
                    childCount = viewModel.childCount.value ?: 0,
                    adultCount = viewModel.adultCount.value ?: 0,
                    userWalletId = viewModel.userWallet.value?.id
                        ?: error("Can't visit attraction without a valid UserWallet"),
                    isAttraction = true
                ),
                RedemptionState.Inactive
            )
        )

    private fun onNavigateUp(view: View) = findNavController().navigateUp()

    /**
     * A missing shortfall becomes 0 and the Int is widened to Long for the argument, for example a
     * shortfall of 5 is passed as 5L.
     */
    private fun onAddKreditsClicked(viewModel: VisitAttractionViewModel) {
        findNavController().navigate(
            VisitAttractionFragmentDirections.toBuyKredits(BuyKreditsFragment.ScreenState.ADD_KREDITS)
                .setAdditionalKredits((viewModel.kreditsShortfall.value ?: 0).toLong())
        )
    }

    /**
     * The helpers are static and receive the fragment explicitly, only to reach its resources and
     * getString.
     */
    companion object {
        private fun onAdultCountChanged(
            viewModel: VisitAttractionViewModel,
            fragment: VisitAttractionFragment,
            binding: VenueBookingBinding,
            adultCount: Int
        ) {
            // For example, if adultCount changes to 2 while childCount has no value yet, the
            // message is built for 2 adults and 0 children.
            val childCount = viewModel.childCount.value
            showSelectedMessage(fragment, binding, adultCount, childCount ?: 0)
        }

        private fun onChildCountChanged(
            viewModel: VisitAttractionViewModel,
            fragment: VisitAttractionFragment,
            binding: VenueBookingBinding,
            childCount: Int
        ) {
            val adultCount = viewModel.adultCount.value
            showSelectedMessage(fragment, binding, adultCount ?: 0, childCount)
        }

        private fun showUserKredits(
            binding: VenueBookingBinding,
            fragment: VisitAttractionFragment,
            userKredits: Int
        ) {
            // The balance is formatted twice: first as a quantity string from velmeren_credits,
            // then inserted into the you_have sentence shown in noteText.
            binding.noteText.text = fragment.getString(
                R.string.you_have,
                fragment.resources.getQuantityString(R.plurals.velmeren_credits, userKredits, userKredits)
            )
        }

        private fun onAdultKreditChanged(
            viewModel: VisitAttractionViewModel,
            fragment: VisitAttractionFragment,
            binding: VenueBookingBinding,
            adultKreditRequired: Int
        ) {
            // Same pairing as the counts: if adult kredits become 30 before child kredits arrive,
            // the summary shows 30 and 0.
            val childKredits = viewModel.childKredits.value
            showRequiredKredits(fragment, binding, adultKreditRequired, childKredits ?: 0)
        }

        private fun onChildKreditChanged(
            viewModel: VisitAttractionViewModel,
            fragment: VisitAttractionFragment,
            binding: VenueBookingBinding,
            childKreditRequired: Int
        ) {
            val adultKredits = viewModel.adultKredits.value
            showRequiredKredits(fragment, binding, adultKredits ?: 0, childKreditRequired)
        }

        private fun showKreditsRequiredCount(
            binding: VenueBookingBinding,
            fragment: VisitAttractionFragment,
            kreditsRequired: Int
        ) {
            // The total kredits required are shown in nameText, using the same plural resource as
            // the balance line.
            binding.nameText.text = fragment.getString(
                R.string.velmeren_kredits_required,
                fragment.resources.getQuantityString(
                    R.plurals.velmeren_credits,
                    kreditsRequired,
                    kreditsRequired
                )
            )
        }

        private fun showSavedAmount(
            binding: VenueBookingBinding,
            fragment: VisitAttractionFragment,
            formatAmount: String?
        ) {
            // A null or empty amount leaves amountText as it was rather than clearing it, so an
            // earlier saved amount stays visible.
            if (!formatAmount.isNullOrEmpty()) {
                binding.amountText.text = fragment.getString(R.string.amount_saved, formatAmount)
            }
        }

        private fun showSelectedMessage(
            fragment: VisitAttractionFragment,
            binding: VenueBookingBinding,
            adultCount: Int,
            childCount: Int
        ) {
            // The count is passed both as the quantity that chooses the plural form and as the
            // format argument, so 1 picks the singular form and 3 the plural form in English.
            val adultText =
                fragment.resources.getQuantityString(
                    R.plurals.redeem_selected_adult,
                    adultCount,
                    adultCount
                )
            val childText =
                fragment.resources.getQuantityString(
                    R.plurals.redeem_selected_child,
                    childCount,
                    childCount
                )

            // The two plural phrases are combined into one sentence in durationText, adults first,
            // then children.
            binding.durationText.text = fragment.getString(
                R.string.redeem_selected_message,
                adultText,
                childText
            )
        }

        private fun showRequiredKredits(
            fragment: VisitAttractionFragment,
            binding: VenueBookingBinding,
            adultKreditsRequired: Int,
            childKreditsRequired: Int
        ) {
            // Adult and child prices share the kredits plural resource, and the combined sentence
            // is written to summaryText.
            val adultText =
                fragment.resources.getQuantityString(
                    R.plurals.kredits,
                    adultKreditsRequired,
                    adultKreditsRequired
                )
            val childText =
                fragment.resources.getQuantityString(
                    R.plurals.kredits,
                    childKreditsRequired,
                    childKreditsRequired
                )

            binding.summaryText.text = fragment.getString(
                R.string.required_for_venue,
                adultText,
                childText
            )
        }
    }
}
