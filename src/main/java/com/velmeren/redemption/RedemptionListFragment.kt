/*
 * Shows a header and two lists of redeemable passes (adult, then child) from the view model's
 * state, and keeps a selected-pass count for each list. The navigation arguments go to the view
 * model once it exists, and it answers with UI states and navigation actions. Error states show a
 * snackbar with a retry click. Screen-name actions lead to the buy-credit, login, previous or
 * redeem screens, and the toolbar's reset and refresh calls lead to buy-credit and previous.
 * `onBeforeViewModel` must run before `handleViewState`, because it creates `itemsAdapter`.
 */
package com.velmeren.redemption

import app.flexible.FlexibleItem
import recycler.RecyclerItemAdapter
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseFragment
import app.base2.NavigationAction
import com.google.android.material.snackbar.Snackbar
import com.velmeren.R
import com.velmeren.core.redemption.RedemptionState
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs
import app.databinding.ListScreenBinding as FragmentRedemptionListBinding
import app.viewbinding.ViewBindingDelegate
import app.di.FragmentInjector
import app.redemption4.RedemptionPassesListData
import redemption2.PassListItem
import redemption2.RedemptionHeaderItem
import app.redemption.RedemptionUiState
import app.redemption.RedemptionViewModel
import app.redemption3.RedeemButtonViewModel
import app.redemption3.RedemptionDirections
import app.redemption3.RedemptionListFragmentArgs
import app.selection.Resettable as ToolbarListener
import app.redemption.wrapper.RedeemablePassWrapper
import kotlin.reflect.KClass

/**
 * Error snackbars reuse one instance, which is created on the first error for each view.
 */
class RedemptionListFragment : BaseFragment<RedemptionUiState, RedemptionViewModel>(), ToolbarListener, View.OnClickListener {

    /**
     * Its `data` goes to `viewModel.onArgumentsSet` in `onViewModelCreated`, which is the only
     * place it is read.
     */
    private val args: RedemptionListFragmentArgs by navArgs()
    private val bindingDelegate = ViewBindingDelegate<FragmentRedemptionListBinding>(R.layout.fragment_redemption_list)
    override val binding by bindingDelegate

    /**
     * Created in `onBeforeViewModel`; `handleViewState` fails with an uninitialised-property error
     * if content arrives before that.
     */
    private lateinit var itemsAdapter: RecyclerItemAdapter
    /**
     * Stays unset until the first error; `showSnackbar` checks `isInitialized` before touching it.
     */
    lateinit var snackbarError: Snackbar
    /**
     * Holds the root the snackbar was built on; when `binding.root` is a different view, the old
     * snackbar is dropped and a new one is made.
     */
    private var snackbarRoot: View? = null

    override val viewModelClass: KClass<RedemptionViewModel>
        get() = RedemptionViewModel::class

    override fun createBinding() = binding

    override fun onBeforeViewModel() {
        super.onBeforeViewModel()
        // Holds `adultCount` and `childCount`; `handleViewState` sets them from the state and
        // `onItemClicked` adjusts them one click at a time.
        binding.items = RedeemButtonViewModel(resources)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        itemsAdapter = RecyclerItemAdapter(requireContext())
        binding.setClickListener(this)
        binding.includedBar.setLabel(getString(R.string.button_title_buy_more_credit))
        binding.recyclerView.adapter = itemsAdapter
        // On the first layout pass, the list's bottom padding is set to the container's height (a
        // 180px container gives 180px of padding). The listener then removes itself, so later
        // changes to the container's height don't update the padding.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.recyclerView.setPadding(
                    /* left = */ binding.recyclerView.paddingLeft,
                    /* top = */ binding.recyclerView.paddingTop,
                    /* right = */ binding.recyclerView.paddingRight,
                    /* bottom = */ binding.container.height
                )
                binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        binding.includedBar.setPresenter(this)
    }

    override fun onViewModelCreated() {
        super.onViewModelCreated()
        viewModel.onArgumentsSet(args.data)
    }

    override fun injectDependencies(injector: FragmentInjector) {
        injector.injectRedemptionList(this)
    }

    override fun onNavigationAction(action: NavigationAction) {
        // Unknown screen names are ignored, and action types other than these two go to the base
        // class.
        when (action) {
            is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "buy_now" -> navigateToBuyCredit()
                    "login" -> findNavController().navigate(RedemptionDirections.moveToLogin(null).setReturnAfterLogin(true))
                    "previous" -> findNavController().navigateUp()
                    else -> Unit
                }
            }
            is NavigationAction.DisplayScreenWithData<*> -> when (action.screenName) {
                "redeem" -> navigateToRedeem(action.data as RedemptionActivationArgs)
                else -> Unit
            }
            else -> super.onNavigationAction(action)
        }
    }

    override fun handleViewState(state: RedemptionUiState) {
        when (state) {
            is RedemptionUiState.Error -> {
                binding.setFlag(false)
                showSnackbar(state.errorMessage)
            }
            is RedemptionUiState.Content -> {
                binding.setFlag(state.isLoading)
                // While loading, the current list and counts stay as they are; they are rebuilt
                // only once loading ends.
                if (!state.isLoading) {
                    val items = mutableListOf<FlexibleItem<*, *, *>>().apply {
                        add(RedemptionHeaderItem(state.name, state.isAttraction))
                        // The `true`/`false` argument marks the adult list and the child list.
                        // Both rows report clicks to `onItemClicked`.
                        add(PassListItem(RedemptionPassesListData(true, state.adultPasses, state.totalAdultPasses), ::onItemClicked))
                        add(PassListItem(RedemptionPassesListData(false, state.childPasses, state.totalChildPasses), ::onItemClicked))
                    }
                    itemsAdapter.setItems(items)
                    binding.items?.run {
                        // The count is the number of selected passes, and a null list counts as 0.
                        // For example, 3 adult passes with 2 selected give `adultCount` 2.
                        adultCount = state.adultPasses?.count { pass -> pass.isSelected } ?: 0
                        childCount = state.childPasses?.count { pass -> pass.isSelected } ?: 0
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Same destination as the `"buy_now"` action.
     */
    override fun reset() {
        navigateToBuyCredit()
    }

    /**
     * Same effect as the `"previous"` action.
     */
    override fun refresh() {
        findNavController().navigateUp()
    }

    /**
     * The clicked view is not checked, so every click routed here triggers a retry.
     */
    override fun onClick(view: View?) {
        viewModel.onRetry()
    }

    private fun navigateToBuyCredit() {
        val directions = RedemptionDirections.moveToBuyCredit()
            .setShouldRevertAfterSuccess(true)
        findNavController().navigate(directions)
    }

    /**
     * The redeem screen always opens in the `Inactive` state.
     */
    private fun navigateToRedeem(activationArgs: RedemptionActivationArgs) {
        findNavController().navigate(
            RedemptionDirections.redeemTicket(
                activationArgs,
                RedemptionState.Inactive
            )
        )
    }

    /**
     * `item.isSelected` is read as the new selection state: a count of 2 becomes 3 when an adult
     * pass turns selected, and 1 when it turns unselected.
     */
    private fun onItemClicked(item: RedeemablePassWrapper) {
        binding.items?.run {
            if (item.data.isAdult) {
                adultCount = if (item.isSelected) adultCount + 1 else adultCount - 1
            } else {
                childCount = if (item.isSelected) childCount + 1 else childCount - 1
            }
        }
    }

    private fun showSnackbar(message: String) {
        // The first call for each view builds the snackbar: white text, up to 5 lines. Later calls
        // only swap the text and show it again.
        if (!::snackbarError.isInitialized || snackbarRoot !== binding.root) {
            snackbarRoot = binding.root
            snackbarError = Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).apply {
                view.findViewById<TextView>(R.id.snackbar_text).run {
                    setTextColor(Color.WHITE)
                    setMaxLines(5)
                }
                show()
            }
        } else {
            snackbarError.run {
                setText(message)
                show()
            }
        }
    }
}
