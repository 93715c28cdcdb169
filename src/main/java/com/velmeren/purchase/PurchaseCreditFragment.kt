/*
 * Drives a screen where the user picks adult and child credits, may apply a promo code, and then
 * moves on to card payment. onBeforeViewModel seeds a RecyclerItemAdapter with a hint, two credit
 * carousels and a promo code row. Each ContentState from the presenter then passes through
 * handleViewState into updateCredits and updateContent. These add, replace or remove summary rows,
 * the discount row, the footer divider and the promo row, and they set the total and the binding's
 * enabled flag. User actions go back to the presenter, and its NavigationActions become navigation
 * calls here. The carousels must stay at adapter positions 1 and 2, because the update methods
 * fetch them by index.
 */
package com.velmeren.purchase

import recycler.RecyclerItemAdapter
import app.analytics3.AppEvent
import app.analytics3.EventTracker
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.base2.NavigationAction
import cart.CartItem
import cart.CreditItemInfo
import cart.PromoCodeItemInfo
import cart.PurchaseData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velmeren.R
import com.velmeren.core.purchase.CardPaymentScreenData
import app.databinding.BaseSummaryBinding as FragmentPurchaseCreditBinding
import app.databinding.HolderBinding
import purchase.items.CartItem as CartAdapterItem
import purchase.items.CreditCarouselItem
import purchase.items.CreditHintItem
import purchase.items.PromoCodeItem
import purchase.items.ReclaimDividerItem
import app.presenter.ContentPresenter
import app.presenter.ContentState
import decoration.SpaceItemDecoration
import app.viewbinding.ViewBindingDelegate
import app.di.FragmentInjector
import app.util2.formatPrice
import app.selection.InputField as CardContentInput
import app.selection.Clearable
import java.util.Locale
import javax.inject.Inject
import listeners.CreditSelectionListener
import listeners.PromoCodeListener
import model.CreditGroup
import purchase.nav.Content
import purchase.nav.PaymentDirections
import purchase.nav.PurchaseCreditFragmentArgs
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/**
 * Acts as the listener for the carousels, the promo row, the promo dialog, the bound click target
 * and the app bar. Every callback hands off to the ContentPresenter, except those that only
 * navigate.
 */
class PurchaseCreditFragment :
    BaseFragment<ContentState, ContentPresenter>(),
    CreditSelectionListener,
    PromoCodeListener,
    View.OnClickListener,
    Clearable {

    /**
     * Receives the same checkout-started event as the EventTracker below, through the older
     * AnalyticsTracker API.
     */
    @Inject
    lateinit var xtremePushManager: AnalyticsTracker

    @Inject
    lateinit var analytics: EventTracker

    private val args: PurchaseCreditFragmentArgs by navArgs()
    /**
     * Starts as an empty Content so that handleViewState can write the focus flag before any
     * dialog exists. showPromoCodeDialog replaces it each time it opens a dialog.
     */
    private var promoCodeHolder: Content = Content()
    private lateinit var contentListAdapter: RecyclerItemAdapter
    private lateinit var promoCodeDialog: AlertDialog

    override val binding: FragmentPurchaseCreditBinding by ViewBindingDelegate(R.layout.fragment_purchase_credit)

    override fun injectDependencies(injector: FragmentInjector) = injector.injectPurchaseCredit(this)

    override val viewModelClass get() = ContentPresenter::class

    /**
     * Builds the list before the view model starts emitting state. The initial order is hint at 0,
     * adult carousel at 1, child carousel at 2 and promo row at 3, and the index lookups further
     * down depend on it.
     */
    override fun onBeforeViewModel() {
        super.onBeforeViewModel()
        val linearLayoutManager: RecyclerView.LayoutManager
        val results = binding.list
        linearLayoutManager = LinearLayoutManager(results.context)
        contentListAdapter = RecyclerItemAdapter(results.context)
        results.adapter = contentListAdapter
        with(results) {
            // Drops an earlier decoration first, so a rebuilt view does not stack a second
            // SpaceItemDecoration on the same RecyclerView.
            if (itemDecorationCount != 0) removeItemDecorationAt(0)
            addItemDecoration(
                SpaceItemDecoration(mapOf(2 to resources.getDimension(R.dimen.fab_height).toInt()))
            )
            layoutManager = linearLayoutManager
        }
        with(contentListAdapter) {
            addItem(CreditHintItem())
            addItem(CreditCarouselItem(CreditGroup("credit_adult", listOf()), this@PurchaseCreditFragment))
            addItem(CreditCarouselItem(CreditGroup("credit_child", listOf()), this@PurchaseCreditFragment))
            // The promo row starts in state 1, the same state updateCartSection uses while no
            // credits are selected.
            addItem(PromoCodeItem(1, this@PurchaseCreditFragment))
        }
        binding.apply {
            setClickListener(this@PurchaseCreditFragment)
            appBar.setViewModel(this@PurchaseCreditFragment)
            appBar.setTitle(getString(R.string.purchase_credit_title))
        }
    }

    /**
     * Only Content states touch the list. Type 0 rebuilds the credits and summary, type 1 also
     * reconciles the promo dialog and row, and the negative types only change the loading and
     * focus flags. Idle just clears the loading flag.
     */
    override fun handleViewState(state: ContentState) {
        if (state is ContentState.Content) {
            // -1 marks loading, -2 a focused promo code input
            binding.setLoading(state.type == -1)
            // The flag is written to the holder of the most recently opened dialog, or to the
            // initial empty Content if none has been opened.
            promoCodeHolder.input.focused = state.type == -2
            val data = state.data
            when (state.type) {
                0 -> {
                    updateCredits(data)
                    updateContent(data)
                }

                1 -> {
                    updateCredits(data)
                    updateContent(data)
                    // This is the only path that calls updatePromoState, so the promo dialog
                    // reacts only to type 1 states.
                    updatePromoState(state.data)
                }
            }
        } else if (state is ContentState.Idle) {
            binding.setLoading(false)
        }
    }

    /**
     * Refreshing this screen means leaving it rather than reloading data.
     */
    override fun refresh() {
        findNavController().navigateUp()
    }

    override fun onTypeSelected(type: String) = viewModel.setTitle(type)

    override fun onItemSelected(item: CreditItemInfo) = viewModel.showVenues(item)

    /**
     * The binding registers this fragment as its click listener, so any bound click asks the
     * presenter to start loading.
     */
    override fun onClick(view: View) = viewModel.showLoading()

    /**
     * Each call inflates a fresh layout and a new Content. Later error and focus updates therefore
     * land on the dialog that was opened last.
     */
    override fun showPromoCodeDialog() {
        val holder = DataBindingUtil.inflate<HolderBinding>(
            LayoutInflater.from(context), R.layout.dialog_promo_code, null, false
        )
        promoCodeHolder = Content()
        holder.setContent(promoCodeHolder)
        holder.content.setModel(promoCodeHolder.input)
        promoCodeDialog = MaterialAlertDialogBuilder(requireContext())
            .setView(holder.root)
            .setPositiveButton(R.string.apply) { _, _ ->
                promoCodeDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
                viewModel.showMessage(promoCodeHolder.input.text)
            }
            .setNegativeButton(R.string.cancel) { _, _ -> promoCodeDialog.dismiss() }
            .show()
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreenWithData<*> -> {
                // Both checkout events are tracked before the payload is checked. If the data is
                // not CardPaymentScreenData, the events are still sent but no navigation happens.
                if (action.screenName == "card_payment") {
                    val data = action.data as? CardPaymentScreenData
                    analytics.track(AppEvent.CheckoutStarted())
                    xtremePushManager.trackEvent(AnalyticsEvent.CHECKOUT_STARTED)
                    if (data != null) {
                        findNavController()
                            .navigate(
                                PaymentDirections
                                    .actionPayByCard(data)
                                    .setShouldRevertAfterSuccess(args.shouldRevertAfterSuccess)
                            )
                    }
                }
            }
            is NavigationAction.DisplayScreen -> {
                // Only "login" and "payment_success" are handled. Any other name is silently
                // ignored rather than passed to super.
                when (action.screenName) {
                    "login" -> {
                        findNavController()
                            .navigate(
                                PaymentDirections
                                    .actionOnAuthFailure("purchase_credit")
                                    .setShouldRevertAfterSuccess(true)
                            )
                    }
                    "payment_success" -> {
                        // If this screen was opened with the revert flag, a successful payment
                        // just pops back. Otherwise it goes to the success screen.
                        if (args.shouldRevertAfterSuccess) {
                            findNavController().navigateUp()
                        } else {
                            findNavController()
                                .navigate(PaymentDirections.actionPaymentSuccess())
                        }
                    }
                }
            }

            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Keeps at most one "credit_discount" row while a promo code is applied and removes it
     * otherwise. An applied code also removes the promo entry row, so the user cannot enter a
     * second code.
     */
    private fun updateDiscountItem(result: PurchaseData): Unit = with(result) {
        val codeDiscountItem = promoCodeItemInfo
        val subTotalAmount = this.subTotalAmount
        val subTotalPostDiscount = this.subTotalPostDiscount
        if (codeDiscountItem != null) {
            val discountItem = CartItem(
                codeDiscountItem.promoCodeDetails.name.uppercase(Locale.getDefault()),
                "credit_discount",
                subTotalPostDiscount - subTotalAmount,
                codeDiscountItem.promoCodeDetails.valueCurrency
            )
            with(
                CartAdapterItem(discountItem) {
                    onRemoveDiscountClick()
                }
            ) {
                val existingDiscountItem = contentListAdapter.items.firstOrNull {
                    it is CartAdapterItem && it.item.type == "credit_discount"
                }
                if (existingDiscountItem != null) {
                    // Replaces the row in place, so it keeps its position in the list. A new
                    // discount row is appended at the very end instead.
                    contentListAdapter.replaceItem(existingDiscountItem.position, this)
                } else {
                    contentListAdapter.addItem(this)
                }
            }

            val item = contentListAdapter.items.firstOrNull { it is PromoCodeItem } as? PromoCodeItem
            if (item != null) {
                contentListAdapter.removeItem(item.position)
            }
        } else {
            contentListAdapter.items.firstOrNull { it is CartAdapterItem && it.item.type == "credit_discount" }
                ?.let {
                    contentListAdapter.removeItem(it.position)
                }
        }
    }

    /**
     * Collapses all child credits into one cart row. The name, type and currency come from the
     * first entry, so all entries are assumed to share them. For example, three entries at 5.0
     * give the label "3 <multiplier> NAME" and an amount of 15.0.
     */
    private fun updateChildCreditItem(childCredits: List<CreditItemInfo>) {
        if (childCredits.isNotEmpty()) {
            val creditItemInfo = childCredits[0]
            with(
                CartItem(
                    "${childCredits.size} ${resources.getString(R.string.child_credits_multiplier)} " +
                        creditItemInfo.name.uppercase(Locale.getDefault()),
                    creditItemInfo.type,
                    creditItemInfo.amount * childCredits.size,
                    creditItemInfo.currencyName
                )
            ) {
                val childCreditItem = contentListAdapter.items.firstOrNull {
                    // The existing row is looked up by the type "credit_child". The row built
                    // above carries the first entry's own type.
                    it is CartAdapterItem && it.item.type == "credit_child"
                }
                if (childCreditItem != null) {
                    contentListAdapter.replaceItem(
                        childCreditItem.position,
                        CartAdapterItem(this) { onRemoveDiscountClick() }
                    )
                } else {
                    // Inserts before the current last item, leaving that last row at the bottom.
                    contentListAdapter.insertItem(
                        contentListAdapter.itemCount - 1,
                        CartAdapterItem(this) { onRemoveDiscountClick() }
                    )
                }
            }
        } else {
            // With no child credits, the summary row is removed if present.
            contentListAdapter.items.firstOrNull { it is CartAdapterItem && it.item.type == "credit_child" }
                ?.let {
                    contentListAdapter.removeItem(it.position)
                }
        }
    }

    /**
     * Same scheme as updateChildCreditItem, but for adult credits, using the "credit_adult" type
     * and the adult multiplier string.
     */
    private fun updateAdultCreditItem(adultCredits: List<CreditItemInfo>) {
        if (adultCredits.isNotEmpty()) {
            val creditItemInfo = adultCredits[0]
            with(
                CartItem(
                    "${adultCredits.size} ${resources.getString(R.string.adult_credits_multiplier)} " +
                        creditItemInfo.name.uppercase(Locale.getDefault()),
                    creditItemInfo.type,
                    creditItemInfo.amount * adultCredits.size,
                    creditItemInfo.currencyName
                )
            ) {
                val adultCreditItem = contentListAdapter.items.firstOrNull {
                    it is CartAdapterItem && it.item.type == "credit_adult"
                }
                if (adultCreditItem != null) {
                    contentListAdapter.replaceItem(
                        adultCreditItem.position,
                        CartAdapterItem(this) { onRemoveDiscountClick() }
                    )
                } else {
                    // Also inserts just before the last item, so the adult and child rows keep
                    // their relative order only as the calls happen in updateContent.
                    contentListAdapter.insertItem(
                        contentListAdapter.itemCount - 1,
                        CartAdapterItem(this) { onRemoveDiscountClick() }
                    )
                }
            }
        } else {
            contentListAdapter.items.firstOrNull { it is CartAdapterItem && it.item.type == "credit_adult" }
                ?.let {
                    contentListAdapter.removeItem(it.position)
                }
        }
    }

    /**
     * Shows the discounted subtotal whenever promo info is present, and the plain subtotal
     * otherwise. The currency_gbp resource supplies the format pattern.
     */
    private fun updateTotalPrice(purchase: PurchaseData) {
        val price = if (purchase.promoCodeItemInfo == null) {
            purchase.subTotalAmount
        } else {
            purchase.subTotalPostDiscount
        }
        binding.setTitle(getString(R.string.currency_gbp).formatPrice(price))
    }

    /**
     * A null promo result means the code was not accepted. The input shows its rule's message,
     * Apply is re-enabled, and the promo row is restored if it is missing. A non-null result
     * removes the promo row and closes the dialog.
     */
    private fun updatePromoState(result: PurchaseData) {
        val promoCodeDetails: PromoCodeItemInfo? = result.promoCodeItemInfo
        if (promoCodeDetails == null) {
            val input: CardContentInput = promoCodeHolder.input
            input.error = input.rule.message.resolve(resources)
            val button = promoCodeDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.isEnabled = true
            // The restored promo row is appended at the end, in the same state updateCartSection
            // would give it.
            val promoCodeItem =
                contentListAdapter.items.firstOrNull { it is PromoCodeItem } as? PromoCodeItem
            if (promoCodeItem == null) {
                val isCreditsEmpty = result.adultCredits.isEmpty() && result.childCredits.isEmpty()
                // state 1 while no credits are selected, 0 otherwise
                val state = if (isCreditsEmpty) {
                    1
                } else {
                    0
                }
                contentListAdapter.addItem(PromoCodeItem(state, this))
            }
        } else {
            val promoCodeItem =
                contentListAdapter.items.firstOrNull { it is PromoCodeItem } as? PromoCodeItem
            if (promoCodeItem != null) {
                contentListAdapter.removeItem(promoCodeItem.position)
            }
            promoCodeDialog.dismiss()
        }
    }

    /**
     * Casts position 2 without checking, so the child carousel must never move from that index.
     */
    private fun updateChildCredits(result: PurchaseData) {
        with(contentListAdapter.getItemAt(2) as CreditCarouselItem) {
            setData(CreditGroup("credit_child", result.childCredits))
            refresh()
        }
    }

    /**
     * Casts position 1 without checking, which relies on the hint row staying at 0 above it.
     */
    private fun updateAdultCredits(result: PurchaseData) {
        with(contentListAdapter.getItemAt(1) as CreditCarouselItem) {
            setData(CreditGroup("credit_adult", result.adultCredits))
            refresh()
        }
    }

    /**
     * The divider is added here as soon as any credit is present, but it is only removed in
     * updateCartSection.
     */
    private fun updateCredits(result: PurchaseData) {
        if (!(result.adultCredits.isEmpty() && result.childCredits.isEmpty())) {
            addFooterDivider()
        }
        updateAdultCredits(result)
        updateChildCredits(result)
    }

    /**
     * Runs the row updates before updateCartSection. That way, when the selection is empty, the
     * cart section is cleared last and no rebuilt row survives.
     */
    private fun updateContent(result: PurchaseData) {
        updateAdultCreditItem(result.adultCredits)
        updateChildCreditItem(result.childCredits)
        updateDiscountItem(result)
        updateTotalPrice(result)
        updateCartSection(result)
    }

    /**
     * Switches the screen between the empty and non-empty cart layouts. An empty selection clears
     * every cart row and the divider, puts the promo row into state 1 and disables the binding. A
     * non-empty one sets state 0 and enables it.
     */
    private fun updateCartSection(result: PurchaseData) {
        val isCreditsEmpty = result.adultCredits.isEmpty() && result.childCredits.isEmpty()
        if (isCreditsEmpty) {
            // filterIsInstance builds a separate list, so removing rows from the adapter does not
            // disturb this loop. Each removal uses the row's own position at that moment.
            contentListAdapter.items.filterIsInstance<CartAdapterItem>().forEach {
                contentListAdapter.removeItem(it.position)
            }
            contentListAdapter.items.firstOrNull { it is ReclaimDividerItem }?.let {
                contentListAdapter.removeItem(it.position)
            }
            val promoCodeItem =
                contentListAdapter.items.firstOrNull { it is PromoCodeItem } as? PromoCodeItem
            if (promoCodeItem != null) {
                promoCodeItem.setState(1)
                contentListAdapter.notifyItemChanged(promoCodeItem.position)
            } else {
                // Puts the promo row back right after the two carousels, at the position it had
                // when the list was first seeded.
                contentListAdapter.insertItem(
                    3,
                    PromoCodeItem(1, this)
                )
            }
            binding.setEnabled(false)
        } else {
            val promoCodeItem =
                contentListAdapter.items.firstOrNull { it is PromoCodeItem } as? PromoCodeItem
            if (promoCodeItem != null) {
                promoCodeItem.setState(0)
                contentListAdapter.notifyItemChanged(promoCodeItem.position)
            }
            binding.setEnabled(true)
        }
    }

    /**
     * Adds the grey divider only once, just above the current last row.
     */
    private fun addFooterDivider() {
        val reclaimDividerItem = contentListAdapter.items.firstOrNull { it is ReclaimDividerItem }
        if (reclaimDividerItem == null) {
            val lastPosition = contentListAdapter.itemCount - 1
            contentListAdapter.insertItem(
                lastPosition,
                ReclaimDividerItem(ContextCompat.getColor(requireContext(), R.color.grey_500))
            )
        }
    }

    /**
     * Used as the remove action for every cart row, including the credit summaries, and asks the
     * presenter to retry.
     */
    private fun onRemoveDiscountClick() {
        viewModel.onRetry()
    }
}
