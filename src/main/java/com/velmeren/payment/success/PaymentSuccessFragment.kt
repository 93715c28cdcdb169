/*
 * Shows a screen that keeps no state and sends the user to the home destination both when its
 * click listener fires and when a refresh is requested. It uses the generic error-aware view model
 * and gets its dependencies through the fragment injector's payment-success entry.
 */
package com.velmeren.payment.success

import android.view.View
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import com.velmeren.R
import app.databinding.DialogActionsBaseBinding as FragmentPaymentSuccessBinding
import app.viewbinding.ViewBindingDelegate
import app.di.FragmentInjector
import paymentnav.PaymentSuccessDirections
import app.viewmodel.ErrorAwareViewModel
import app.viewmodel.base.ViewState as PaymentSuccessViewState
import app.selection.Refreshable

class PaymentSuccessFragment : BaseFragment<PaymentSuccessViewState, ErrorAwareViewModel>(),
    View.OnClickListener, Refreshable {

    override fun isRefreshing(): Boolean = true
    override val viewModelClass
        get() = ErrorAwareViewModel::class

    override val binding: FragmentPaymentSuccessBinding by ViewBindingDelegate(R.layout.fragment_payment_success)

    override fun onBeforeViewModel() {
        super.onBeforeViewModel()

        // This is registered before the view model attaches, so a click works as soon as the view
        // is bound; the binding passes those clicks to onClick.
        binding.setClickListener(this)
    }

    override fun refresh() {
        navigateHome()
    }

    override fun onClick(v: View?) {
        navigateHome()
    }

    private fun navigateHome() {
        findNavController().navigate(PaymentSuccessDirections.toHome())
    }

    override fun injectDependencies(injector: FragmentInjector) {
        injector.injectPaymentSuccess(this)
    }
}
