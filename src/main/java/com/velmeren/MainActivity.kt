/*
 * Hosts the navigation graph in R.id.main_container and keeps the bottom navigation bar in step
 * with it. setupView runs injection, inflates the layout, finds the NavHostFragment and wires
 * two-way syncing. A tab tap triggers a global navigation action, and each destination change
 * checks the matching tab. A separate listener shows the bar only on the six main destinations and
 * hides it everywhere else. Back presses and activity results go to the first child fragment of
 * the host, which lets a refreshing Refreshable screen use back to refresh instead of leaving.
 */
package com.velmeren

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.base2.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velmeren.core.VelmerenApplication
import app.databinding.MainActivityBinding
import app.di.ActivityComponent
import app.di.ApplicationComponent
import app.di.InjectorComponent
import app.log.Logger
import app.analytics2.VisitsFragmentDirections
import app.selection.LocationSelectionViewModel
import app.selection.Refreshable
import app.selection.ViewState
import ui.ViewUtils
import kotlin.reflect.KClass

/**
 * Main activity hosting the bottom navigation.
 */

class MainActivity : BaseActivity<ViewState, LocationSelectionViewModel>() {

    /**
     * Assigned in setupView, so calling hideBottomNav before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainActivityBinding

    /**
     * Set in setupView, and onSupportNavigateUp depends on it being set first.
     */
    private lateinit var navController: NavController

    override fun getViewModelClass(): KClass<LocationSelectionViewModel> =
        LocationSelectionViewModel::class

    /**
     * Built on the first getRouter call and reused afterwards, from the application component plus
     * this activity as the dependency source.
     */
    private val component: ActivityComponent by lazy {
        InjectorComponent.builder()
            .setAppComponent(getAppComponent())
            .setDependencies(this)
            .build()
    }

    private fun getAppComponent(): ApplicationComponent {
        // The cast fails with ClassCastException if the running application is not a
        // VelmerenApplication.
        return (application as VelmerenApplication).appComponent
    }

    override fun getRouter(): ActivityComponent {
        return component
    }

    override fun onViewModelCreated() {
        viewModel.confirm()
    }

    /**
     * Left empty, so view state updates have no effect on this screen.
     */
    override fun onViewStateChanged(state: ViewState) {

    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Injects dependency.
        getRouter().inject(this)

        // Inflates binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // Configures the root view.
        ViewUtils.setupRootView(binding.root, true)

        // The cast fails if the container holds no fragment or holds something other than a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
        navController = navHostFragment.navController

        // Sets up bottom navigator.
        setupBottomNav(navController, binding.navigation)

        // Holds the same six ids as the keys of destinationMenuIds. A destination outside this
        // list hides the bar, for example any screen reached from home that is not a tab root.
        val mainDestinations = listOf(
            R.id.homeFragment,
            R.id.buyRouterFragment,
            R.id.buyKreditsFragment,
            R.id.addKreditsFragment,
            R.id.profileDetailFragment,
            R.id.visitsFragment,
        )
        // This listener is added after the one registered in setupBottomNav, so each destination
        // change runs both: first the tab sync, then this visibility update.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.navigation.visibility = if (mainDestinations.contains(destination.id)) {
                View.VISIBLE
            } else View.GONE
        }
    }

    /**
     * The effect lasts only until the next destination change, because the listener above shows
     * the bar again on any main destination.
     */
    fun hideBottomNav() {
        binding.navigation.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the first child fragment receives the result. Other fragments in the host are not
        // notified.
        getMainFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back is consumed only when the current fragment is Refreshable and reports
        // isRefreshing(). In that case refresh() runs and no navigation happens. Every other case,
        // including having no fragment, falls through to the default back handling.
        getMainFragment()?.let {
            if (it is Refreshable) {
                if (it.isRefreshing()) {
                    it.refresh()
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    /**
     * First child fragment of the main container.
     */
    private fun getMainFragment(): Fragment? {
        // Returns null when the container is empty. Otherwise it returns the first entry of the
        // host's child fragment list, or null if that list is empty.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_container) ?: return null
        return navHostFragment.childFragmentManager.fragments.getOrNull(0)
    }

    private fun setupBottomNav(controller: NavController, view: BottomNavigationView) {
        // The boolean returned from onBottomNavItemSelected tells the bar whether to treat the
        // tapped item as selected.
        view.setOnNavigationItemSelectedListener { item ->
            onBottomNavItemSelected(controller, item)
        }
        controller.addOnDestinationChangedListener { listenerController, destination, arguments ->
            syncBottomNavSelection(view, listenerController, destination, arguments)
        }
    }

    companion object {
        /**
         * Several destinations can map to one tab. buyRouterFragment, buyKreditsFragment and
         * addKreditsFragment all map to R.id.buy, so reaching any of them checks the buy tab.
         */
        private val destinationMenuIds = mutableMapOf<Int, Int>().apply {
            put(R.id.homeFragment, R.id.home)
            put(R.id.buyRouterFragment, R.id.buy)
            put(R.id.buyKreditsFragment, R.id.buy)
            put(R.id.addKreditsFragment, R.id.buy)
            put(R.id.profileDetailFragment, R.id.account)
            put(R.id.visitsFragment, R.id.history)
        }

        /**
         * For example, tapping R.id.history navigates with actionGlobalVisitsFragment(null). A
         * menu id that matches no branch returns false without navigating.
         */
        private fun onBottomNavItemSelected(navController: NavController, item: MenuItem): Boolean {
            Logger.FOREST.verbose("setOnNavigationItemSelectedListener: ${item.itemId}")
            val navDirections: NavDirections = when (item.itemId) {
                R.id.home -> VisitsFragmentDirections.actionGlobalHomeFragment()
                R.id.buy -> VisitsFragmentDirections.actionGlobalBuyRouterFragment()
                R.id.history -> VisitsFragmentDirections.actionGlobalVisitsFragment(null)
                R.id.account -> VisitsFragmentDirections.actionGlobalProfileDetailFragment()
                else -> return false
            }
            navController.navigate(navDirections)
            return true
        }

        private fun syncBottomNavSelection(
            view: BottomNavigationView,
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?,
        ) {
            val destinationIds = destinationMenuIds.keys
            // A destination that is not a key leaves the current tab check unchanged.
            if (destinationIds.contains(destination.id)) {
                Logger.FOREST.verbose("addOnDestinationChangedListener: ${destination.id}")
                val menuId = destinationMenuIds[destination.id]
                val menu = view.menu
                val size = menu.size()
                // Walks every menu item and checks the one whose id equals the mapped menu id. For
                // example, addKreditsFragment maps to R.id.buy, so the buy item is checked.
                if (size > 0) for (i in 0 until size) {
                    val item = menu.getItem(i)
                    val itemId = item.itemId
                    if (menuId != null && itemId == menuId) {
                        item.isChecked = true
                    }
                }
            }
        }
    }
}
