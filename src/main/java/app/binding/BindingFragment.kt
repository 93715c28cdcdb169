/*
 * Base fragment that, once its view exists, injects dependencies through the host activity's
 * router, creates the view model, binds it to the layout through data binding and then hands both
 * to the subclass. It needs a data-binding layout and a BaseActivity host.
 */
package app.binding

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.base2.BaseActivity
import app.di.FragmentInjector

abstract class BindingFragment<VM : ViewModel, VB : ViewDataBinding>
constructor(contentLayoutId: Int) : Fragment(contentLayoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException under any other host. Injection runs before
        // createViewModel, so the view model can use what was injected.
        injectDependencies((requireActivity() as BaseActivity<*, *>).getRouter())

        val viewModel = createViewModel()
        val binding = DataBindingUtil.bind<VB>(view)?.also {
            it.lifecycleOwner = viewLifecycleOwner
            // 99 is the binding variable id of the view model
            it.setVariable(99, viewModel)
        } ?: throw IllegalStateException("No ViewDataBinding bound to view: $view")

        bindViewModel(binding, viewModel)
    }

    protected abstract fun injectDependencies(router: FragmentInjector)

    protected abstract fun createViewModel(): VM

    protected abstract fun bindViewModel(
        binding: VB,
        viewModel: VM)
}
