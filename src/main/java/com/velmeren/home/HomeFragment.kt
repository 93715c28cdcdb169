/*
 * Runs the home screen: a tabbed view pager, a toolbar with a filter item and a city title, and an
 * action button. Setup happens in onBeforeViewModel, which wires the pager, tabs and listeners.
 * After that, onViewModelCreated ties the SelectionViewModel's loading state to the action button.
 * Each page selection is pushed into a subject that observeCount exposes, and the current page
 * index goes to the view model on every pause. An activity-scoped LocationSelectionViewModel
 * drives the filter icon and the city name shown in the toolbar.
 */
package com.velmeren.home

import app.base2.NavigationAction
import app.analytics.AnalyticsTracker
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.velmeren.R
import app.databinding.MainActivityBinding3 as FragmentHomeBinding
import com.velmeren.widget.ChromeCustomTab
import app.common.ActionListener
import app.di.FragmentInjector
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import app.selection.CountSource
import app.selection.LocationPermissionFragment
import app.selection.LocationSelectionViewModel
import app.navigation3.HomeFragmentDirections
import app.navigation3.Order
import pager.HomePagerAdapter
import app.attraction3.SelectionViewModel
import app.attraction3.Status2 as Status
import app.analytics3.EventTracker
import app.util2.setVisible
import app.viewbinding.ViewBindingDelegate
import kotlin.reflect.KClass

class HomeFragment : LocationPermissionFragment<Status, SelectionViewModel>(), Order,
    CountSource, ActionListener {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var sessionStore: EventTracker

    /**
     * A PublishSubject replays nothing, so subscribers see only selections made after they
     * subscribe, and the starting page is never emitted.
     */
    private val pageSelectedSubject = PublishSubject.create<Int>()

    private val bindingDelegate = ViewBindingDelegate<FragmentHomeBinding>(
        R.layout.fragment_home
    )
    override val binding: FragmentHomeBinding by bindingDelegate

    /**
     * Scoped to the activity, so this model outlives the fragment and is shared with other
     * fragments of the same activity.
     */
    private val viewModel2: LocationSelectionViewModel by activityViewModels()

    /**
     * False both when the launching intent has no data URI and when the fragment is detached and
     * activity is null.
     */
    private val hasDeepLink: Boolean
        get() = activity?.intent?.data != null

    private fun updateTabIndicator(position: Int) {
        binding.tabLayout.setIndicatorDrawable(R.drawable.gradient_color_secondary)
    }

    private val initialPage: Int
        get() = 0

    /** Kept for the fragment's life: its pages stay in childFragmentManager when the view goes. */
    private val pagerAdapter by lazy { HomePagerAdapter(childFragmentManager, resources.getStringArray(R.array.home_tabs)) }

    override fun onNavigationAction(action: NavigationAction) {
        super.onNavigationAction(action)
        // Only DisplayScreen actions are handled here, and a screen name not matched below falls
        // through and does nothing.
        if (action is NavigationAction.DisplayScreen) {
            when (action.screenName) {
                "login" -> findNavController().navigate(
                    HomeFragmentDirections.moveToLogin(null).setShouldRevertAfterSuccess(true)
                )
                "profile" -> TODO()
            }
        }
    }

    override fun onViewModelCreated() {
        super.onViewModelCreated()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        viewModel.observeLoading().observe(viewLifecycleOwner) {
            binding.actionButton.setVisible(it)
        }
    }

    @Suppress("DEPRECATION")
    override fun onBeforeViewModel() {
        super.onBeforeViewModel()
        binding.setOrder(this)
        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // Keeps up to two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) = Unit
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageSelected(position: Int) {
                updateTabIndicator(position)
                pageSelectedSubject.onNext(position)
            }
        })
        // When opened from a deep link, the pager is moved to initialPage, which is always 0, the
        // first tab.
        if (hasDeepLink) viewPager.currentItem = initialPage
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.home_filter -> {
                    findNavController().run {
                        // Only navigate when the home screen is the current destination
                        if (currentDestination?.id == R.id.homeFragment) {
                            navigate(HomeFragmentDirections
                                .actionHomeFragmentToHomeFilterBottomSheet())
                        }
                    }
                    // The click counts as consumed even when the destination check skipped
                    // navigation.
                    true
                }
                else -> false
            }
        }
        // The filter icon shows the "on" drawable while the activity-scoped loading flag is true.
        viewModel2.observeLoading().observe(viewLifecycleOwner) {
            val item = binding.toolbar.menu.findItem(R.id.home_filter)
            item.setIcon(if (it) R.drawable.ic_filter_on else R.drawable.ic_filter_off)
        }
        // Collection pauses while the view is below STARTED and is cancelled with the view
        // lifecycle; a null city shows the logo and clears the title.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel2.getCityFlow().collect { city ->
                binding.logoView.visibility = if (city == null) View.VISIBLE else View.GONE
                binding.toolbar.title = city?.name
            }
        }
        binding.actionButton.setOnClickListener {
            viewModel.clearSelection()
            ChromeCustomTab(false).apply {
                attach(requireContext())
                openUrl("https://player.vimeo.com/external/263879095.hd.mp4?s=500d61e2824ebf9246cf44e15475a24aee9dc973&profile_id=175")
            }
            // Posting defers navigation until the click handler returns, so it runs after the
            // custom tab has been asked to open.
            binding.root.post {
                findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToBuyRouterFragment())
            }
        }
    }

    override fun createBinding(): FragmentHomeBinding = binding

    override fun observeCount(): PublishSubject<Int> = pageSelectedSubject

    override fun onDestroy() {
        super.onDestroy()
        // Asks the activity-scoped model to load categories as this fragment is destroyed; that
        // model survives the fragment.
        viewModel2.loadCategories()
    }

    override fun onPause() {
        super.onPause()
        // The view still exists during onPause, so reading the pager's current item here is valid.
        viewModel.select(binding.viewPager.currentItem)
    }

    override fun handleViewState(viewState: Status) {
        with(binding) {
            when (viewState) {
                Status.Idle -> Unit
                else -> Unit
            }
        }
    }

    override fun showPermissionSnackBar() {
        val snackbar = snackbar
        // A new permission snackbar is shown only when none exists or the existing one is no
        // longer visible, so they do not stack.
        if (snackbar == null || snackbar.isShown.not()) super.showPermissionSnackBar()
    }

    override fun injectDependencies(injector: FragmentInjector) {
        injector.injectHome(this)
    }

    override val viewModelClass: KClass<SelectionViewModel> = SelectionViewModel::class
}
