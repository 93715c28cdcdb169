/*
 * Shows one category of attractions in a RecyclerView: a header for the service type, then either
 * one row per filtered attraction or an empty row that reloads categories through the
 * activity-scoped LocationSelectionViewModel. The parent fragment must provide location and count
 * sources, which feed the view model together with the shared categories and city flows unless
 * filters are already active. Each state update rebuilds the whole list. The scroll position is
 * handed to the view model when the view is destroyed and restored the first time the list is
 * filled again.
 */
package com.velmeren.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attraction3.CategoryListState
import app.attraction3.CategoryViewModel
import app.base2.BaseFragment
import com.velmeren.R
import com.velmeren.api.entities.response.AttractionCategoryType
import app.selection.CountSource as HomeConfigProvider
import app.selection.LocationSource as LocationProvider
import app.selection.LocationSelectionViewModel
import app.databinding.ListBinding as FragmentRecyclerBinding
import com.velmeren.core.errors.InLayoutErrorChild as Resettable
import app.di.FragmentInjector
import app.extensions.toApiLocation
import home.adapters.AttractionHeaderItem
import home.adapters.AttractionItem
import home.adapters.EmptyItem
import kotlin.reflect.KClass
import listeners.ItemClickListener
import app.navigation3.HomeFragmentDirections
import app.flexible.FlexibleItem
import recycler.RecyclerItemAdapter
import app.util2.notifyScrollPosition
import app.util2.restoreScrollState
import app.viewbinding.ViewBindingDelegate

/**
 * Implements ItemClickListener so that each AttractionItem built in populateItems reports its
 * clicks back to onItemClick.
 */
class AttractionsFragment : BaseFragment<CategoryListState, CategoryViewModel>(),
    ItemClickListener<AttractionItem>, Resettable {

    override val binding by ViewBindingDelegate<FragmentRecyclerBinding>(R.layout.fragment_recycler)
    
    // Reference to the shared LocationSelectionViewModel from the parent activity
    private val viewModel2: LocationSelectionViewModel by activityViewModels()
    
    private fun getSharedViewModel(): LocationSelectionViewModel = viewModel2

    override fun injectDependencies(injector: FragmentInjector) {
        injector.injectAttractions(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment with no parent also fails this check, because a null parent is not a
        // LocationProvider; failing early avoids a ClassCastException later in onViewModelCreated.
        if (parentFragment !is LocationProvider) {
            throw IllegalStateException("Parent must implement LocationProvider")
        }

        if (parentFragment !is HomeConfigProvider) {
            throw IllegalStateException("Parent must implement HomeConfigProvider")
        }
    }



    override fun createBinding(): FragmentRecyclerBinding {
        return binding
    }

    /**
     * handleViewState reads the lateinit itemsAdapter, so this setup must run first or that read
     * throws.
     */
    override fun onBeforeViewModel() {
        super.onBeforeViewModel()
        createBinding().setLoading(true)

        createBinding().recyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            itemsAdapter = RecyclerItemAdapter(context)
            adapter = itemsAdapter
            // Removing old listeners keeps repeated setup from stacking duplicate scroll
            // callbacks.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The header row alone gives a count of 1, so ending at that row does not
                    // count. With a header and 3 attractions the count is 4, and when the last
                    // visible index is 3 clearFilters is called. This runs on every onScrolled
                    // while the last row is visible, so it can repeat.
                    val recyclerAdapter = itemsAdapter.itemCount > 1
                    if(recyclerAdapter){
                        val lastIndex = linearLayoutManager.findLastVisibleItemPosition()
                        val reached = lastIndex == itemsAdapter.itemCount - 1
                        if (reached) {
                            viewModel.clearFilters()
                        }
                    }
                }
            })
            layoutManager = linearLayoutManager
        }
    }

    private lateinit var itemsAdapter: RecyclerItemAdapter

    /**
     * Navigation goes through the parent's controller, and the direction carries the attraction
     * id, the item's location converted for the API and the attraction itself.
     */
    override fun onItemClick(item: AttractionItem) {
        val attraction = item.itemData.attraction
        val direction = HomeFragmentDirections
                .attractionDetailEvent(attraction.id)
                .setLocation(item.location.toApiLocation())
                .setAttraction(attraction)

        requireParentFragment()
                .findNavController()
                .navigate(direction)
    }

    override fun handleViewState(state: CategoryListState) {
        super.handleViewState(state)
        createBinding().setLoading(state.isLoading)
        createBinding().setExpanded(state.isLoadingPaginated)

        // Emptiness is checked before repopulating, so the saved scroll state is restored only on
        // the first fill and later updates keep the user's current position.
        val empty = itemsAdapter.items.isEmpty()
        populateItems(state)
        if (empty) {
            val recyclerView = createBinding().recyclerView
            recyclerView.restoreScrollState(state)
        }
    }


    private fun populateItems(state: CategoryListState) {
        val items = mutableListOf<FlexibleItem<*, *, *>>()
        // A missing or non-matching argument falls back to ATTRACTION, the same default used in
        // onViewModelCreated.
        val serviceType = arguments?.getSerializable(ATTRACTION_TYPE_KEY) as? AttractionCategoryType ?: AttractionCategoryType.ATTRACTION
        
        items += AttractionHeaderItem(serviceType)

        val attractionItems = state.getFilteredData()?.map { item ->
            AttractionItem(item, state.lastLocation, this)
        }

        // Null filtered data is treated like an empty list.
        val noAttractions = attractionItems?.isEmpty() ?: true

        if (noAttractions) {
            items += EmptyItem {
                // Reload categories through the shared LocationSelectionViewModel
                getSharedViewModel().loadCategories()
            }
        }else{
            // This branch runs only when attractionItems is non-null and non-empty.
            items += attractionItems!!
        }

        itemsAdapter.setItems(items.toList(), true)
    }

    override val viewModelClass: KClass<CategoryViewModel>
        get() = CategoryViewModel::class

    /**
     * Arguments are required and only newInstance sets them. When filters are already active,
     * binding is skipped so that the existing filtered state is not replaced.
     */
    override fun onViewModelCreated() {
        super.onViewModelCreated()
        val home = parentFragment as HomeConfigProvider
        val arguments = this.arguments
            ?: throw IllegalStateException("Use newInstance method")
        
        // Check if filters are already active - if so, don't override them in onViewModelCreated
        if (!viewModel.isFilterActive()) {
            val locationSource = parentFragment as LocationProvider
            // Get service type from arguments (default to ATTRACTION if not specified)
            val serviceType = arguments.getSerializable(ATTRACTION_TYPE_KEY) as? AttractionCategoryType ?: AttractionCategoryType.ATTRACTION
            
            viewModel.bindInputs(locationSource.getLocation(), 
                                 home.observeCount(), 
                                 getSharedViewModel().getCategoriesFlow(), 
                                 getSharedViewModel().getCityFlow(),
                                 serviceType)
        }
    }

    /**
     * Animating alpha from 1 to 1 keeps the view fully opaque while the transition still lasts
     * anim_duration.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        val anim = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f)
        anim.duration =
            resources.getInteger(R.integer.anim_duration).toLong()
        return anim
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val recyclerView = createBinding().recyclerView
        // The current position is sent through viewModel.dispatch before the view goes away, so
        // restoreScrollState can use it when the list is rebuilt.
        recyclerView.notifyScrollPosition(viewModel::dispatch)
    }

    companion object Factory {

        private const val ATTRACTION_TYPE_KEY = "com.velmeren.attraction_type_key"

        /**
         * The category type is stored under the private key, and populateItems and
         * onViewModelCreated read it back from there.
         */
        fun newInstance(attractionCategoryType: AttractionCategoryType): AttractionsFragment {
            val fragment = AttractionsFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ATTRACTION_TYPE_KEY, attractionCategoryType)
            }
            return fragment
        }
    }
}
