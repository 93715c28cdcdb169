/*
 * Shows an empty splash screen and asks its view model to decide where to go as soon as the view
 * model exists. The view model's reply is a `DisplayScreen` action, which is mapped to the
 * landing, get-started or home destination.
 */
package com.velmeren.splash

import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import app.base2.NavigationAction
import com.velmeren.R
import app.databinding.PlainBinding as FragmentSplashBinding
import app.viewbinding.ViewBindingDelegate
import app.di.FragmentInjector
import intro.SplashDirections
import app.viewmodel.base.ActionViewModelBase
import app.viewmodel.base.ViewState
import kotlin.reflect.KClass

class SplashFragment : BaseFragment<ViewState, ActionViewModelBase>() {

    override val viewModelClass: KClass<ActionViewModelBase>
        get() = ActionViewModelBase::class

    private val bindingDelegate = ViewBindingDelegate<FragmentSplashBinding>(R.layout.fragment_splash)
    override val binding by bindingDelegate

    override fun createBinding() = binding

    override fun onNavigationAction(action: NavigationAction) {
        // The base class sees every action first; the `when` below only adds the screen moves.
        super.onNavigationAction(action)
        when (action) {
            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "landing" -> findNavController().navigate(SplashDirections.toLanding())
                "get_started" -> findNavController().navigate(SplashDirections.toGetStarted())
                "home" -> findNavController().navigate(SplashDirections.toHome())
            }
            else -> Unit
        }
    }

    override fun onViewModelCreated() {
        super.onViewModelCreated()
        // Starts the navigation decision; the resulting action comes back through
        // `onNavigationAction`.
        viewModel.navigate()
    }

    override fun injectDependencies(injector: FragmentInjector) {
        injector.injectSplash(this)
    }
}
