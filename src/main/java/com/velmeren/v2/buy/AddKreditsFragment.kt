/*
 * Shows the user's wallet and opens the buy screen in one of two modes. createViewModel reads the
 * lateinit factory, so injectDependencies has to run before it. bindViewModel wires two buttons to
 * the same navigation action with different ScreenState values. It renders each wallet update into
 * two labels and shows Error events while the view is started.
 */
package com.velmeren.v2.buy

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.BindingFragment
import com.velmeren.R
import com.velmeren.v2.extensions.showError
import app.buy.AddKreditsViewModel
import javax.inject.Inject
import app.wallet.model.UserWallet
import kotlinx.coroutines.flow.collect
import app.di.FragmentInjector
import app.di.ViewModelFactory
import app.analytics2.PriceSelectionBinding

class AddKreditsFragment :
    BindingFragment<AddKreditsViewModel, PriceSelectionBinding>(R.layout.fragment_add_kredits) {

    @Inject
    lateinit var kreditsViewModelFactory: ViewModelFactory<AddKreditsViewModel>

    override fun injectDependencies(injector: FragmentInjector) {
        injector.injectAddKredits(this)
    }

    override fun createViewModel(): AddKreditsViewModel {
        // Scoping the provider to this fragment returns the same view model instance on later
        // calls instead of building a new one.
        return ViewModelProvider(this, kreditsViewModelFactory).get(
            AddKreditsViewModel::class.java
        )
    }

    override fun bindViewModel(binding: PriceSelectionBinding, viewModel: AddKreditsViewModel) {
        binding.ticketButton.setOnClickListener { v: View -> navigateToAddKredits(v) }
        binding.kreditsButton.setOnClickListener { v: View -> navigateToAddPeople(v) }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so they
        // never write to a stale binding.
        viewModel.userWallet.observe(
            viewLifecycleOwner
        ) { userWallet: UserWallet -> updateCreditsText(binding, userWallet) }
        // Collection is suspended while the view is below STARTED, and events of any type other
        // than Error are ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                if (event is AddKreditsViewModel.UiEvent.Error) {
                    showError(event.message)
                }
            }
        }
    }

    private fun updateCreditsText(binding: PriceSelectionBinding, userWallet: UserWallet) {
        // The balance is passed twice: once to pick the plural form and once to fill its number
        // placeholder.
        binding.ticketLabel.setText(
            getString(
                R.string.you_have, resources.getQuantityString(
                    R.plurals.velmeren_credits,
                    userWallet.kreditBalance, userWallet.kreditBalance
                )
            )
        )
        // Only non-zero counts are added, with " + " between them when both are positive. For
        // example, 2 adults and 1 child give two phrases joined by " + ". Zero of both leaves the
        // string empty, and you_have is filled with nothing.
        val kreditsString = StringBuilder()
        if (userWallet.adultQuantity > 0) {
            kreditsString.append(
                resources.getQuantityString(
                    R.plurals.booking_adult,
                    userWallet.adultQuantity, userWallet.adultQuantity
                )
            )
            if (userWallet.childQuantity > 0) {
                kreditsString.append(" + ")
            }
        }
        if (userWallet.childQuantity > 0) {
            kreditsString.append(
                resources.getQuantityString(
                    R.plurals.booking_child,
                    userWallet.childQuantity, userWallet.childQuantity
                )
            )
        }
        binding.peopleValue.setText(getString(R.string.you_have, kreditsString.toString()))
    }

    private fun navigateToAddKredits(v: View) {
        // Both buttons use this action, and only the ScreenState argument tells the buy screen
        // which mode to open.
        findNavController().navigate(
            AddKreditsFragmentDirections.actionAddKreditsFragmentToBuyKreditsFragment(
                BuyKreditsFragment.ScreenState.ADD_KREDITS
            )
        )
    }

    private fun navigateToAddPeople(v: View) {

        findNavController().navigate(
            AddKreditsFragmentDirections.actionAddKreditsFragmentToBuyKreditsFragment(
                BuyKreditsFragment.ScreenState.ADD_PEOPLE
            )
        )
    }
}
