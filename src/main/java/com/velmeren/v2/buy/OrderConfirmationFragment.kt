/*
 * Shows the confirmation screen for a finished order, built from the order data passed in
 * navigation arguments. createViewModel hands that data to an assisted factory, and bindViewModel
 * fills the static labels from it and observes the extra-worth value. The app bar, the close
 * button and the system back press all lead to the same forward navigation to profile detail.
 */
package com.velmeren.v2.buy

import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.BindingFragment
import app.buy.OrderConfirmationArgs
import app.buy.OrderConfirmationDirections
import app.buy.OrderConfirmationViewModel
import com.velmeren.R
import app.analytics2.OrderConfirmationBinding
import app.di.FragmentInjector
import javax.inject.Inject

class OrderConfirmationFragment : BindingFragment<OrderConfirmationViewModel, OrderConfirmationBinding>(R.layout.fragment_order_confirmation) {
    @Inject lateinit var assistedFactory: OrderConfirmationViewModel.OrderConfirmationFactory
    /**
     * Supplies orderData to createViewModel, which runs before bindViewModel can read
     * viewModel.orderData.
     */
    private val args by navArgs<OrderConfirmationArgs>()

    override fun bindViewModel(binding: OrderConfirmationBinding, viewModel: OrderConfirmationViewModel) {
        with(binding) {
            appBar.setNavigationOnClickListener { navigateBack() }
            closeButton.setOnClickListener { navigateBack() }
            // Joins the adult and child plurals, e.g. 2 adults and 1 child give "<2-adult text> +
            // <1-child text>"; with both counts at zero the text is empty.
            kreditsIcon.text = buildString {
                if (viewModel.orderData.adultQuantity > 0) {
                    append(resources.getQuantityString(R.plurals.booking_adult, viewModel.orderData.adultQuantity, viewModel.orderData.adultQuantity))
                    // The separator is added only when a child part will follow the adult part.
                    if (viewModel.orderData.childQuantity > 0) append(" + ")
                }
                if (viewModel.orderData.childQuantity > 0) {
                    append(resources.getQuantityString(R.plurals.booking_child, viewModel.orderData.childQuantity, viewModel.orderData.childQuantity))
                }
            }
            // The kredit count both picks the plural form and fills its placeholder.
            kreditsValue.text = resources.getQuantityString(R.plurals.velmeren_credits, viewModel.orderData.velmerenKredits, viewModel.orderData.velmerenKredits)
            // Handling back press
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateBack() }
            // Bind observables
            with(viewModel) {
                // quantity.value falls back to 0 when unset; that count picks the plural and is
                // the first format argument, while the observed extra worth is the second.
                extraWorthLiveData.observe(viewLifecycleOwner) {
                    primaryLabel.text = resources.getQuantityString(
                            R.plurals.order_confirmation_extra, quantity.value ?: 0, quantity.value ?: 0, it)
                }
            }
        }
    }

    /**
     * The factory wraps the assisted factory together with the order data, so the view model is
     * created with the order already bound.
     */
    override fun createViewModel(): OrderConfirmationViewModel {
        val factory = OrderConfirmationViewModel.createFactory(assistedFactory, args.orderData)
        return ViewModelProvider(this, factory).get(OrderConfirmationViewModel::class.java)
    }

    override fun injectDependencies(injector: FragmentInjector) = injector.injectOrderConfirmation(this)

    /**
     * Back navigation goes forward to profile detail rather than popping the back stack.
     */
    private fun navigateBack() = findNavController().navigate(OrderConfirmationDirections.toProfileDetail())
}
