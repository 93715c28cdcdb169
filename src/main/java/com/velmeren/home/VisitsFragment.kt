/*
 * Shows the user's visit history as an expandable list driven by VisitsViewModel states. Each
 * state rebuilds the rows: one VisitAdapterItem per visit, followed by a UsedVisitItem detail row
 * when that visit is the expanded one. A booking id from the navigation arguments is expanded
 * once, when the list first holds it. A row's button opens the visit on the redemption screen with
 * arguments built from its state, and the detail row's cancel action goes through a confirmation
 * dialog.
 */
package com.velmeren.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.attraction.VisitsViewModel
import app.attraction3.VisitListState
import app.attraction4.RedeemedItemDto
import app.attraction4.Venue
import app.attraction4.VisitItemDto
import app.attraction4.VisitState
import app.base2.BaseFragment
import app.databinding.DialogBinding
import app.databinding.ToolbarListBinding2 as FragmentVisitsBinding
import app.di.FragmentInjector
import app.flexible.FlexibleItem
import app.navigation3.VisitsFragmentArgs
import app.viewbinding.ViewBindingDelegate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velmeren.R
import com.velmeren.core.redemption.RedemptionState
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs
import home.adapters.UsedVisitItem
import home.adapters.VisitAdapterItem
import kotlin.reflect.KClass
import recycler.RecyclerItemAdapter

/**
 * The visit history (bottom navigation "history", `display_history`): activations ready to redeem,
 * bookings, visits in use and used or cancelled ones. A tap on a row shows its details (and, for a
 * booking that can still be cancelled, the cancel action); the row's button opens the visit on the
 * redemption screen.
 */
class VisitsFragment : BaseFragment<VisitListState, VisitsViewModel>() {

    /**
     * The binding is inflated with the fragment's inflater on first read and dropped when the
     * fragment's view is destroyed, so each new view gets a new binding.
     */
    override val binding by ViewBindingDelegate<FragmentVisitsBinding>(R.layout.fragment_visits)

    override val viewModelClass: KClass<VisitsViewModel>
        get() = VisitsViewModel::class

    private val args: VisitsFragmentArgs by navArgs()

    /**
     * Created in onBeforeViewModel; handleViewState uses it, so no state can be handled before
     * that call.
     */
    private lateinit var itemsAdapter: RecyclerItemAdapter

    /** The booking `display_history` asks for is expanded once, when the list first holds it. */
    private var bookingToExpand: String? = null

    override fun injectDependencies(injector: FragmentInjector) = injector.injectVisits(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken only on first creation, so a recreated fragment does not expand the argument's
        // booking again.
        if (savedInstanceState == null) bookingToExpand = args.bookingId
    }

    override fun onBeforeViewModel() {
        super.onBeforeViewModel()
        binding.toolbar.setTitle(R.string.bottom_nav_history)
        binding.titleText.setText(R.string.visits_empty)
        itemsAdapter = RecyclerItemAdapter(requireContext())
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = itemsAdapter
    }

    override fun handleViewState(viewState: VisitListState) {
        super.handleViewState(viewState)
        binding.setLoading(viewState.isLoading)
        // Counts as empty only once loading ends, so the empty message never shows while the list
        // is loading.
        binding.setEmpty(!viewState.isLoading && viewState.visitList.isEmpty())

        val items = mutableListOf<FlexibleItem<*, *, *>>()
        viewState.visitList.forEach { visit ->
            val expanded = visit == viewState.expandedItem
            // Each row is handed expandItem, to expand it, and openVisit, to open it.
            items += VisitAdapterItem(visit, expanded, viewState.lastLocation, viewModel::expandItem, ::openVisit)
            if (expanded) {
                // The detail row follows its visit and gets the same expandItem callback; its
                // cancel action goes to confirmCancel.
                items += UsedVisitItem(visit.state, visit, viewModel::expandItem) { confirmCancel(visit) }
            }
        }
        itemsAdapter.setItems(items, true)

        viewState.visitList.find { it.bookingId() == bookingToExpand }?.let {
            // Cleared before expandItem so that a state emitted in response does not expand the
            // booking a second time; a booking that is already expanded is left alone.
            bookingToExpand = null
            if (it != viewState.expandedItem) viewModel.expandItem(it)
        }
    }

    /**
     * The when has no else branch, so each new VisitState case needs a line here.
     */
    private fun VisitItemDto.bookingId(): String? = when (val visit = state) {
        is VisitState.Inactive -> visit.redeemedItemDto.id
        is VisitState.Redeemed -> visit.redeemedItemDto.id
        is VisitState.Active -> visit.activeItem.bookingId
        VisitState.Initial -> null
    }

    /** Asks before cancelling a booking that can still be cancelled (dialog_history). */
    private fun confirmCancel(visit: VisitItemDto) {
        // Only an Inactive visit with a cancelable booking gets the dialog; every other visit
        // returns without showing anything.
        val booking = (visit.state as? VisitState.Inactive)?.redeemedItemDto ?: return
        if (!booking.cancelable) return
        // Inflated with no parent, because the dialog takes the root view through setView.
        val dialogBinding = DataBindingUtil.inflate<DialogBinding>(layoutInflater, R.layout.dialog_history, null, false)
        val dialog = MaterialAlertDialogBuilder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.message.text = getString(R.string.cancel_booking_message, visit.venue.name)
        dialogBinding.positiveButton.setText(R.string.cancel_booking)
        dialogBinding.negativeButton.setText(R.string.keep_booking)
        dialogBinding.positiveButton.setOnClickListener {
            // The dialog is dismissed before the booking's id is passed to
            // viewModel.onQueryChanged.
            dialog.dismiss()
            viewModel.onQueryChanged(booking.id)
        }
        dialogBinding.negativeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** Opens a visit that is ready, booked or in use on the redemption screen. */
    private fun openVisit(visit: VisitItemDto) {
        val venue = visit.venue
        // Used by the Active branch; toArgs checks the venue type itself.
        val isAttraction = venue is Venue.Attraction
        val (state, redemptionArgs) = when (val visitState = visit.state) {
            is VisitState.Active -> with(visitState.activeItem) {
                // For an active visit, its id and activation time start the redemption screen's
                // Active state, and the child and adult counts come from the visit state rather
                // than from the item.
                RedemptionState.Active(id, activationTime) to RedemptionActivationArgs(
                    bookingId = bookingId, isBooking = isBooking, bookingName = bookingName,
                    bookingWhen = bookingWhen, noKredits = noKredits,
                    childCount = visitState.numOfChildren, adultCount = visitState.numOfAdults,
                    isAttraction = isAttraction, name = venue.name, userWalletId = userWalletId,
                    targetId = venueId, targetCodeFormat = venue.ticketFormat,
                    redemptionInstructions = venue.redemptionInstructions
                )
            }
            is VisitState.Inactive -> RedemptionState.Inactive to visitState.redeemedItemDto.toArgs(venue, isBooking = true)
            is VisitState.Redeemed -> with(visitState.redeemedItemDto) {
                // A cancelled redemption is not opened; return leaves openVisit without
                // navigating.
                if (isCanceled) return
                // A used visit is shown in InUse's toUsed form, otherwise as InUse. isBooking is
                // the inverse of isRedemption, so a redemption opens as one and anything else
                // opens as a booking.
                val inUse = RedemptionState.InUse(redemptionId, createdOn, validityPeriod)
                (if (isUsed) inUse.toUsed() else inUse) to toArgs(venue, isBooking = !isRedemption)
            }
            // An Initial visit has nothing to open.
            VisitState.Initial -> return
        }
        // Both values go in one bundle, under the keys redemptionArgs and state.
        findNavController().navigate(
            R.id.redemptionFragment,
            bundleOf("redemptionArgs" to redemptionArgs, "state" to state)
        )
    }

    /** The redemption screen's arguments for a booking or a redemption of the history. */
    private fun RedeemedItemDto.toArgs(venue: Venue, isBooking: Boolean) = RedemptionActivationArgs(
        bookingId = id, isBooking = isBooking, bookingName = name, bookingWhen = bookingWhen.orEmpty(),
        bookingTickets = tickets, noKredits = noKredits,
        childCount = numOfChildren, adultCount = numOfAdults,
        isAttraction = venue is Venue.Attraction, name = venue.name, userWalletId = walletId.orEmpty(),
        targetId = venueId, targetCodeFormat = venue.ticketFormat,
        redemptionInstructions = venue.redemptionInstructions, purchasedReference = purchaseReference
    )
}
