/*
 * Shows the detail screen for one attraction. The fragment asks the view model to open it from the
 * navigation arguments and the current location, then renders each emitted view state into a
 * toolbar, a row of tags and a recycler list of detail sections. Navigation actions from those
 * sections, the toolbar and the existing-booking dialog all return through onNavigationAction,
 * which maps screen names to a nav destination, the dialer, a custom tab or a maps intent.
 * itemsAdapter and dataModel are lateinit and set only in onBeforeViewModel, so handleViewState
 * and the offset listener rely on it having run. Scroll position is sent to the view model on
 * pause and restored when the list is still empty.
 */
package com.velmeren.home

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.velmeren.R
import com.velmeren.api.entities.response.Attraction
import com.velmeren.api.entities.response.AttractionCategoryType
import com.velmeren.api.entities.response.Location
import com.velmeren.core.redemption.wrappers.RedemptionArguments
import com.velmeren.widget.ChromeCustomTab

import app.flexible.FlexibleItem
import recycler.RecyclerItemAdapter
import app.attraction2.AttractionDetailItem
import app.attraction3.AttractionViewModel
import app.attraction3.Effect
import app.attraction3.ViewState
import app.base2.NavigationAction
import app.databinding.AbstractCardBinding
import app.databinding.BaseFooterBinding
import app.databinding.AbstractVisitDetailBinding as FragmentPlaceDetailBinding
import app.decoration.SpacingItemDecoration as SpacingDecoration
import app.viewbinding.ViewBindingDelegate
import app.detail.DetailNavigation
import app.di.FragmentInjector
import app.drawing.RecyclableItemAdapter
import app.extensions.toApiLocation
import app.navigation3.AttractionDetailFragmentArgs
import app.navigation3.AttractionDetailFragmentDirections
import app.navigation3.AuthState
import app.selection.LocationPermissionFragment
import app.util2.notifyScrollPosition
import app.util2.restoreScrollState
import home.adapters.PlacesAnnouncementItem
import home.adapters.PlacesContactItem
import home.adapters.PlacesHeadingItem
import home.adapters.PlacesInfoItem
import home.adapters.PlacesMapItem
import home.adapters.PlacesMiscItemsList
import home.adapters.PlacesOpeningItem
import dev.chrisbanes.insetter.applyInsetter

class AttractionsDetailFragment : LocationPermissionFragment<ViewState, AttractionViewModel>(), DetailNavigation {

    /**
     * Created as a RecyclableItemAdapter in onBeforeViewModel. Its item count decides whether
     * scroll state is restored, and its items are searched for the nearby-attractions list.
     */
    private lateinit var itemsAdapter: RecyclerItemAdapter
    override val binding: FragmentPlaceDetailBinding by ViewBindingDelegate(R.layout.fragment_place_detail)
    private val navArgs: AttractionDetailFragmentArgs by navArgs()
    /**
     * Opens website links. It is attached to the context and given a lifecycle observer in
     * onBeforeViewModel.
     */
    private val chromeTab = ChromeCustomTab(false)
    /**
     * Toolbar model. populateAttraction fills its label and text from the attraction, and the
     * offset listener writes isLoggedIn.
     */
    private lateinit var dataModel : AuthState
    lateinit var snackbarError: Snackbar
    /**
     * Coordinator the current snackbar was made on. showError compares it by identity, so a
     * recreated view gets a fresh snackbar.
     */
    private var snackbarParent: View? = null
    // true once the app bar is scrolled fully out of its expanded range
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        dataModel.isLoggedIn = Math.abs(verticalOffset) - binding.appBar.totalScrollRange == 0
    }

    /**
     * Screen names are matched as literal strings. A name that matches nothing in either branch
     * does nothing, and other action types go to the base class.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "landing" -> findNavController().navigate(
                        AttractionDetailFragmentDirections.onNotLoggedInVisit().setGuestVisible(false))
                    "buy" -> findNavController().navigate(
                        AttractionDetailFragmentDirections
                            .actionAttractionDetailFragmentToBuyFragment())
                }
            }
            is NavigationAction.DisplayScreenWithData<*> -> {
                when (action.screenName) {
                    "redemption" -> {
                        // The redemption payload must be an Attraction, or the cast throws. Its
                        // fields become RedemptionArguments with the fixed type "attraction".
                        val attraction = action.data as Attraction
                        findNavController().navigate(AttractionDetailFragmentDirections
                            .actionAttractionDetailFragmentToVisitDetailFragment(
                                RedemptionArguments(
                                    attraction.id,
                                    "attraction",
                                    attraction.name,
                                    attraction.ticketFormat,
                                    attraction.redemptionInstructions
                                )
                            )
                        )
                    }
                    "contact" -> {
                        // The payload is appended to "tel:" as given, and ACTION_DIAL opens the
                        // dialer prefilled rather than placing the call.
                        startActivity(Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse("tel:" + action.data)
                        })
                    }
                    "website" -> chromeTab.openUrl("${action.data}")
                    "directions" -> {
                        val location = action.data as Location
                        // Builds a maps destination query from the coordinates. For example, 51.5
                        // and -0.12 give daddr=51.5,-0.12, and the system picks the app that
                        // handles the URI.
                        val uri = Uri.parse("http://maps.google.com/maps?daddr="
                                + location.latitude + "," + location.longitude)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Starts loading with the passed id and attraction plus two locations: the fragment's current
     * one and the one from the navigation arguments. Loading drives the second progress indicator,
     * and one-shot effects are collected only while the view is at least started.
     */
    override fun onViewModelCreated() {
        super.onViewModelCreated()
        viewModel.openBooking(
            navArgs.attractionId,
            navArgs.attraction,
            getLocation(),
            navArgs.location
        )
        viewModel.observeLoading().observe(viewLifecycleOwner) { active ->
            binding.setSecondProgressVisible(active)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.observeEffects().collect { effect ->
                when (effect) {
                    is Effect.OpenHistory -> {
                        // An existing booking opens a dialog. Its secondary button goes to the
                        // history for effect.bookingId, and its primary button replays the
                        // effect's navigation event.
                        showExistingBookingDialog(
                            place = effect.venue.name,
                            navEvent = effect.navigationEvent,
                            redirect = {
                                findNavController().navigate(
                                    AttractionDetailFragmentDirections
                                        .displayHistory(effect.bookingId)
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Location permission is requested automatically only when no location came with the
        // navigation arguments.
        setAutoRequest(navArgs.location == null)
    }

    override fun onPause() {
        super.onPause()
        // Reports the list's scroll position to the view model, so restoreScrollState can put it
        // back when content arrives again.
        binding.recyclerView.notifyScrollPosition(viewModel::dispatch)
    }

    /**
     * The layout is inflated with no parent and becomes the dialog's view. Every button dismisses
     * the dialog: the primary one after replaying navEvent, the secondary one before running
     * redirect.
     */
    private fun showExistingBookingDialog(place: String, navEvent: NavigationAction, redirect: () ->Unit) {
        val view = DataBindingUtil.inflate<BaseFooterBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_existing_booking, null, false
        )
        val warningDialog = MaterialAlertDialogBuilder(requireContext())
            .setView(view.root).create()
        view.titleView.text = getString(R.string.existing_booking_description, place)
        view.secondaryButton.setOnClickListener {
            warningDialog.dismiss()
            redirect()
        }
        view.primaryButton.setOnClickListener {
            onNavigationAction(navEvent)
            warningDialog.dismiss()
        }
        view.closeButton.setOnClickListener { warningDialog.dismiss() }
        warningDialog.show()
    }

    /**
     * Loading hides the action button behind the first progress indicator. Error hides the
     * indicator and shows a snackbar but leaves the button as it was. Content shows the button and
     * rebuilds the list.
     */
    override fun handleViewState(state: ViewState) {
        when (state) {
            is ViewState.Loading -> {
                binding.setFirstProgressVisible(true)
                binding.setButtonVisible(false)
            }
            is ViewState.Error -> {
                binding.setFirstProgressVisible(false)
                showError(state.errorMessage)
            }
            is ViewState.Content -> {
                binding.setFirstProgressVisible(false)
                binding.setButtonVisible(true)
                val category = state.data?.attraction?.categoryType
                // The button label follows the category. PLUS uses use_kredits, EXPERIENCE uses
                // its own text, and anything else, including a null category, uses the default
                // attraction text.
                val progress = when {
                    category == AttractionCategoryType.PLUS -> R.string.use_kredits
                    category == AttractionCategoryType.EXPERIENCE -> R.string.button_title_visit_this_experience
                    else -> R.string.button_title_visit_this_attraction
                }
                binding.setProgress(progress)
                // Scroll state is restored only while the adapter is still empty, which is the
                // first content after the view is built, before populateAttraction fills it.
                if (itemsAdapter.itemCount == 0) {
                    binding.recyclerView.restoreScrollState(state)
                }
                populateAttraction(state)
                // After the full rebuild, type 2 also refreshes the location-dependent parts, type
                // 3 appends the nearby list if it is missing, and any other value adds nothing.
                when (state.type) {
                    2 -> updateLocation(state)
                    3 -> addAttractionsSection(state)
                }
            }
        }
    }

    /**
     * Rebinds the header item with the latest location and passes that location to the existing
     * nearby list, if there is one, without replacing the adapter's items.
     */
    private fun updateLocation(content: ViewState.Content) {
        val data = content.data ?: return
        val value = data.attraction ?: return
        binding.setItem(AttractionDetailItem(
            value,
            data.announcementExpanded,
            content.lastLocation,
            resources
        ))
        val item = itemsAdapter.items.firstOrNull { it is PlacesMiscItemsList } as? PlacesMiscItemsList ?: return
        item.setLocation(content.lastLocation?.toApiLocation())
    }

    override fun onRetry() {}

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override val viewModelClass = AttractionViewModel::class

    override fun injectDependencies(injector: FragmentInjector) {
        injector.injectAttractionsDetail(this)
    }

    /**
     * Wires up the adapter, the toolbar model, the list, the custom tab and the insets. It exits
     * early when no context is attached, and itemsAdapter and dataModel are assigned only here.
     */
    override fun onBeforeViewModel() {
        super.onBeforeViewModel()
        val value = context ?: return
        itemsAdapter = RecyclableItemAdapter(value)
        val color = ContextCompat.getColor(value, R.color.colorPrimary)
        dataModel = AuthState(color, R.drawable.ic_favourite_attraction, value)

        binding.toolbar.setItem(dataModel)
        binding.setListener(this)
        binding.setButtonVisible(false)
        binding.toolbar.setHandler(this)
        binding.recyclerView.apply {
            adapter = itemsAdapter
            layoutManager = LinearLayoutManager(activity)
            // Keeps the spacing decoration to one when the same RecyclerView is configured again.
            if (itemDecorationCount == 0) {
                val margin = resources.getDimension(R.dimen.keyline_1).toInt()
                addItemDecoration(SpacingDecoration(margin))
            }
        }
        chromeTab.attach(value)
        chromeTab.addLifecycleObserver()
        // Removes the collapsing toolbar's window-insets listener. The action button gets bottom
        // padding and the toolbar top padding through applyInsetter, which leaves the insets
        // unconsumed for other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbar, null)
        binding.actionButton.applyInsetter {
            type(true, true, true) {
                padding(bottom = true)
            }
            consume(false)
        }
        binding.toolbar.toolbar.applyInsetter {
            type(true, true, true) {
                padding(false, true, false, false)
            }
            consume(false)
        }
        // Posts a fresh insets request so the listeners added above receive insets once the root
        // is laid out.
        binding.root.post { ViewCompat.requestApplyInsets(binding.root) }
    }

    override fun refresh() = viewModel.retry2()

    /**
     * Appends the nearby list at most once. Nothing happens when there are no nearby attractions
     * or a PlacesMiscItemsList is already present.
     */
    private fun addAttractionsSection(content: ViewState.Content) {
        val places = content.nearbyAttractions ?: return
        if (itemsAdapter.items.any { it is PlacesMiscItemsList }) return
        itemsAdapter.add(PlacesMiscItemsList(
            places,
            content.lastLocation?.toApiLocation(),
            this::onAttractionClick
        ))
    }

    /**
     * Opens this same screen for the tapped attraction and passes the attraction and location. A
     * non-null location turns off the automatic permission request in the next instance's
     * onCreate.
     */
    private fun onAttractionClick(attraction: Attraction, location: Location?) {
        findNavController().navigate(
            AttractionDetailFragmentDirections
                .attractionDetailEvent(attraction.id)
                .setLocation(location).setAttraction(attraction))
    }

    /**
     * Rebuilds the whole section list from the content and replaces the adapter's items. It
     * returns unchanged when content.data is null.
     */
    private fun populateAttraction(content: ViewState.Content) {
        val data = content.data ?: return
        val value = data.attraction
        dataModel.label = value.id
        dataModel.text = value.name
        binding.collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT)
        binding.collapsingToolbar.setContentScrimColor(Color.WHITE)
        // Removing the listener before adding it keeps exactly one, even though this runs for
        // every content state.
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
        binding.appBar.addOnOffsetChangedListener(offsetListener)
        // Sections go in a fixed order: info, the announcement if visible, heading, the map only
        // with an address, contact only with a website or phone, opening hours, and nearby
        // attractions unless the category is PLUS.
        val items = ArrayList<FlexibleItem<*, *, *>>().apply {
            val item = AttractionDetailItem(value, data.announcementExpanded, content.lastLocation, resources)
            binding.setItem(item)
            add(PlacesInfoItem(item))
            if (item.announcement.visible) add(PlacesAnnouncementItem(item, viewModel::clearError))
            add(PlacesHeadingItem(item))
            if (!value.addressLine.isNullOrEmpty()) {
                add(PlacesMapItem(item, viewModel::loadNextPage))
            }
            val website = value.website
            val call = value.contactPhone
            if (!website.isNullOrEmpty() || !call.isNullOrEmpty()) {
                add(PlacesContactItem(item, viewModel::refresh, viewModel::scrollToTop))
            }
            add(PlacesOpeningItem(item, value.operatingHoursNotes))
            if (value.categoryType != AttractionCategoryType.PLUS) {
                content.nearbyAttractions?.let { nearby ->
                    add(PlacesMiscItemsList(nearby, content.lastLocation?.toApiLocation(), this@AttractionsDetailFragment::onAttractionClick))
                }
            }
        }
        // Tags are inflated only into an empty container, so later content states keep the first
        // set of labels. Both colors go through Color.parseColor, which throws on a string it
        // cannot parse.
        if (binding.tagsContainer.childCount == 0) {
            for (label in value.labels) {
                val view: AbstractCardBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.item_tag, binding.tagsContainer, false)
                view.labelView.text = label.text
                view.labelView.setTextColor(Color.parseColor(label.textColor))
                view.cardView.setCardBackgroundColor(Color.parseColor(label.backgroundColor))
                binding.tagsContainer.addView(view.root)
            }
        }
        itemsAdapter.setItems(items, true)
    }

    private fun showError(message: String) {
        // One Snackbar is created per view and then reused. Later errors only replace its text, so
        // repeated errors do not stack new bars.
        if (!::snackbarError.isInitialized || snackbarParent !== binding.coordinator) {
            snackbarParent = binding.coordinator
            snackbarError = Snackbar.make(binding.coordinator, message, Snackbar.LENGTH_SHORT)
            snackbarError.view.findViewById<TextView>(R.id.snackbar_text).apply {
                setTextColor(Color.WHITE)
                maxLines = 5
            }
            snackbarError.show()
        } else {
            snackbarError.setText(message)
            snackbarError.show()
        }
    }
}
