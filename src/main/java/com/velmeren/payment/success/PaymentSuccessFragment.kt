package com.velmeren.payment.success

import android.view.View
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import com.velmeren.R
import databinding.FragmentPaymentSuccessBinding
import app.viewbinding.ViewBindingDelegate
import app.di.FragmentInjector
import paymentnav.PaymentSuccessDirections
import app.viewmodel.ErrorAwareViewModel
import paymentsuccess.PaymentSuccessViewState
import app.selection.Refreshable

/**
 * Every exit from this screen, whether a tap or a refresh, leads to the same home navigation.
 */
internal class PaymentSuccessFragment : BaseFragment<PaymentSuccessViewState, ErrorAwareViewModel>(),
    View.OnClickListener, Refreshable {

    /**
     * Always reports refreshing, so refresh() is always honoured and takes the user home.
     */
    override val isRefreshing: Boolean
        get() = true
    override val viewModelClass
        get() = ErrorAwareViewModel::class

    override val binding: FragmentPaymentSuccessBinding by ViewBindingDelegate(R.layout.fragment_payment_success)

    override fun onBeforeViewModel() {
        super.onBeforeViewModel()

        // Registered before the view model exists, so a tap works even before any state is
        // rendered.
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
