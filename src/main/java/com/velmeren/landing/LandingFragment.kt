/*
 * Sets up the landing screen and turns its navigation requests into moves to other screens. Before
 * the view model is attached, it shows or hides the confirm button from the guestVisible
 * navigation argument and registers itself as the layout's presenter. DisplayScreen actions named
 * "guest", "login" and "signup" each navigate to a fixed destination. The show, hide and refresh
 * callbacks pass straight through to presenter calls.
 */
package com.velmeren.landing

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.velmeren.R
import app.databinding.ProfileActionsBinding as FragmentLandingBinding
import app.viewbinding.ViewBindingDelegate
import app.util2.setVisible
import app.di.FragmentInjector
import app.callback.LandingDirections
import app.callback.LandingFragmentArgs
import app.callback.Listener
import app.state.ScreenPresenter
import app.state.ScreenState
import app.base2.BaseFragment
import app.base2.NavigationAction

class LandingFragment : BaseFragment<ScreenState, ScreenPresenter>(), Listener {
	override val binding by ViewBindingDelegate<FragmentLandingBinding>(R.layout.fragment_landing)
	/**
	 * Arguments are read only on the first access of landingModel, so the fragment's arguments
	 * must exist by the time onBeforeViewModel runs.
	 */
	private val viewModelDelegate = NavArgsLazy(LandingFragmentArgs::class, ArgumentsProvider(this))
	private val landingModel: LandingFragmentArgs get() = viewModelDelegate.value
	override val viewModelClass = ScreenPresenter::class

	override fun onNavigationAction(action: NavigationAction) {
		super.onNavigationAction(action)
		// The base class handles every action first. Only DisplayScreen actions with these three
		// names navigate, and any other name does nothing here.
		if (action is NavigationAction.DisplayScreen) when(action.screenName) {
			"guest" -> findNavController().navigate(LandingDirections.moveToHome())
			"login" -> findNavController().navigate(LandingDirections.moveToLogin(null))
			"signup" -> findNavController().navigate(LandingDirections.moveToSignup(null))
		}
	}

	override fun onBeforeViewModel() {
		super.onBeforeViewModel()
		createBinding().apply {
			confirmButton.setVisible(landingModel.guestVisible)
			setPresenter(this@LandingFragment)
		}
	}

	override fun createBinding() = binding

	override fun onShow() {
		viewModel.showProgress()
	}

	override fun onHide() {
		viewModel.showForm()
	}

	override fun onRefresh() {
		viewModel.showError()
	}

	override fun injectDependencies(injector: FragmentInjector) {
		injector.injectLanding(this)
	}

	// Supplies the fragment's arguments to the navigation args; they must have been set
	class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
		/**
		 * Throws instead of returning an empty Bundle, so a missing argument fails at its first
		 * read.
		 */
		override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
	}
}
