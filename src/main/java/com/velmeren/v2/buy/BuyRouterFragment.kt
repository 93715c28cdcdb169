/*
 * Sends the user to one of two buy screens depending on the router view model's funding state.
 * onCreate first injects the fragment through the host activity's router, then builds the view
 * model with the injected factory and collects its state flow. The nested collector turns each
 * emitted state into a navigation action and navigates at once.
 */
package com.velmeren.v2.buy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base2.BaseActivity
import app.buy.BuyRouterViewModel
import app.di.ViewModelFactory
import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject

class BuyRouterFragment : Fragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory<BuyRouterViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as BaseActivity<*, *>).getRouter().injectBuyRouter(this)
        // viewModelFactory is lateinit and is filled by the injection call just above, so that
        // call must come first or reading it here throws.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(BuyRouterViewModel::class.java)
        // launchWhenStarted suspends collection while the fragment is below STARTED, so navigation
        // only runs on a started fragment.
        lifecycleScope.launchWhenStarted { viewModel.state.collect(RouteStateCollector(this@BuyRouterFragment)) }
    }

    private class RouteStateCollector(
            private val fragment: BuyRouterFragment
    ) : FlowCollector<BuyRouterViewModel.RouterState> {
        override suspend fun emit(value: BuyRouterViewModel.RouterState) {
            val navigationDirections = when (value) {
                // Unfunded opens the kredits purchase screen in its INITIAL screen state; Funded
                // opens the add-kredits screen without arguments.
                BuyRouterViewModel.RouterState.Unfunded -> BuyRouterFragmentDirections.actionBuyRouterFragmentToBuyKreditsFragment(
                        BuyKreditsFragment.ScreenState.INITIAL)
                BuyRouterViewModel.RouterState.Funded -> BuyRouterFragmentDirections.actionBuyRouterFragmentToAddKreditsFragment()
            }
            // Every emission triggers a navigate call, so a repeated state navigates again.
            fragment.findNavController().navigate(navigationDirections)
        }
    }
}
