/*
 * Runs home-screen journeys from a full app start on a phone-sized configuration with native
 * graphics, against a backend holding enough attractions for two list pages. Class hooks point
 * BuildInfo's base URL at HomeBackend's server before any test and restore it after the last one.
 * setUp marks onboarding seen, so starts skip it. Tests sign in through the app's user service,
 * build MainActivity with start, find screens through the NavHostFragment and views through data
 * bindings, and wait with waitUntil, which idles the paused looper. Expected values are fetched
 * through TestApis, so assertions follow the data.
 */
package com.velmeren.home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import android.widget.ImageView
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.analytics2.CategoryCardBinding
import app.analytics2.HomeFilterBinding
import app.databinding.AbstractVisitDetailBinding
import app.databinding.BaseFooterBinding
import booking.BookingRequest
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import app.databinding.ListBinding
import app.databinding.MainActivityBinding3
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SharedPrefsKeyValueStore
import app.prefs.UserStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.velmeren.MainActivity
import com.velmeren.R
import home.adapters.AttractionItem
import home.adapters.PlacesAnnouncementItem
import home.adapters.PlacesContactItem
import home.adapters.PlacesMapItem
import home.adapters.PlacesMiscItemsList
import home.adapters.PlacesOpeningItem
import app.databinding.ButtonBinding
import app.databinding.MapCardBinding
import recycler.RecyclerItemAdapter
import androidx.browser.customtabs.CustomTabsService
import com.velmeren.core.VelmerenApplication
import com.velmeren.api.entities.response.Attraction
import com.velmeren.v2.home.filter.HomeFilterBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.TestApis
import testsupport.TestBackend
import testsupport.all

/**
 * Home's jobs from the app's start (VelmerenApplication, MainActivity, the navigation graph)
 * against the backend stand-in with two pages of attractions (HomeBackend).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// A phone's screen, with text and images measured as on a device.
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    /**
     * A getter, so it always reads the application Robolectric made for the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A fresh client for each test, made in setUp before anything uses it.
     */
    private lateinit var apis: TestApis
    /**
     * Holds only the latest controller; a test that starts a second activity ends the first one
     * itself.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        apis = TestApis()
        // With onboarding seen, start opens landing for a guest or home for a signed-in user.
        userStore().setHasSeenOnboarding(true)
    }

    @After
    fun tearDown() {
        // Null when the test started no activity.
        controller?.pause()?.stop()?.destroy()
    }

    companion object {
        /**
         * The base-URL system property before this class ran, or null if it was unset.
         */
        private var previousUrl: String? = null

        /** Before the test's application is made, so the app's BuildInfo reads HomeBackend's URL. */
        @BeforeClass
        @JvmStatic
        fun pointAtHomeBackend() {
            // Starts the shared backend, then makes HomeBackend's server, with its extra
            // attractions, the app's base URL.
            TestBackend.start()
            previousUrl = HomeBackend.use()
        }

        @AfterClass
        @JvmStatic
        fun restoreBackend() = HomeBackend.restore(previousUrl)
    }

    @Test
    fun browsing_loadsTheNextPageOnScroll_andACityFilterNarrowsTheList() {
        signIn()
        val activity = start()
        val list = attractionsList(activity)
        // The backend's total count of attractions, used for the size expected after the second
        // page.
        val total = apis.content.getAttractions(type = "attraction").blockingGet().count
        // One row more than a page of 30, because the list holds a non-attraction row at position
        // 0.
        waitUntil("the first page") { list.adapter!!.itemCount == 1 + 30 }
        // The list must fill more than half the window's height.
        assertTrue(list.height > list.rootView.height / 2)
        assertCardsShowNamesWithImages(list)

        // Scrolling to the last row makes the list load the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil("the second page") { list.adapter!!.itemCount == 1 + total }

        clickMenu(activity, R.id.home_filter)
        // The filter sheet is added to the nav host's child fragment manager; waitFor returns it
        // once it appears.
        val sheet = waitFor("the filter sheet") { navHost(activity).childFragmentManager.fragments.filterIsInstance<HomeFilterBottomSheet>().firstOrNull() }
        val sheetBinding = DataBindingUtil.getBinding<HomeFilterBinding>(sheet.requireView())!!
        assertTrue(sheetBinding.resetButton.text.isNotBlank() && sheetBinding.applyButton.text.isNotBlank())
        val cities = sheetBinding.sortList
        waitUntil("the cities") { cities.childCount > 0 }
        chip(cities, "Edinburgh").performClick()
        sheetBinding.applyButton.performClick()
        val inEdinburgh = apis.content.getAttractions(cityId = "city-edinburgh", type = "attraction").blockingGet().count
        // The list shrinks to the Edinburgh count plus the same extra row.
        waitUntil("the Edinburgh list") { list.adapter!!.itemCount == 1 + inEdinburgh }
        val filter = DataBindingUtil.getBinding<MainActivityBinding3>((current(activity) as HomeFragment).requireView())!!.toolbar.menu.findItem(R.id.home_filter)
        // While a filter is active the toolbar icon is the filter-on drawable; Robolectric records
        // which resource the drawable came from.
        assertEquals(R.drawable.ic_filter_on, shadowOf(filter.icon).createdFromResId)
    }

    @Test
    fun reopeningTheApp_andReturningHome_fromAnotherTab_showsTheAttractionsOnOnePairOfPages() {
        signIn()
        val first = start()
        attractionsList(first)
        // Left with back, then opened again in the same process: a second MainActivity.
        first.onBackPressed()
        // Ended here, before the second start, because controller keeps only one activity.
        controller!!.pause().stop().destroy()
        val activity = start()
        waitUntil("the attractions") { attractionsList(activity).adapter!!.itemCount == 1 + 30 }
        // Switching to the history tab and then pressing back returns to home.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.history
        waitUntil("the history") { destination(activity) == R.id.visitsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        val list = attractionsList(activity)
        waitUntil("the attractions") { list.adapter!!.itemCount == 1 + 30 }
        // After the round trip home must hold exactly two attractions pages.
        val pages = (current(activity) as HomeFragment).childFragmentManager.fragments.filterIsInstance<AttractionsFragment>()
        assertEquals(2, pages.size)
        assertTrue(list.isShown && list.height > 0)
        assertCardsShowNamesWithImages(list)
    }

    @Test
    fun attractionDetail_showsTheChosenAttractionsNameAndOpeningHours() {
        val (attraction, detail) = signedInDetail()
        // Waits until some text view in the detail contains the attraction's name.
        waitUntil("the name") { detail.requireView().findText(attraction.name) }
        val binding = DataBindingUtil.getBinding<AbstractVisitDetailBinding>(detail.requireView())!!
        waitUntil("the visit button") { binding.actionButton.visibility == View.VISIBLE }
        // The name, cover image, toolbar and visit button must each lie wholly inside the window,
        // as onScreen checks.
        listOf(binding.nameText, binding.coverImage, binding.toolbar.root, binding.actionButton).forEach { assertTrue(onScreen(it)) }
        // The backend's first opening-hours entry; its day, opening and closing times must all
        // appear in the opening row.
        val hours = attraction.operatingHours!!.first()
        val opening = detailRow<PlacesOpeningItem>(detail)
        waitUntil("the opening hours") { opening.findText(hours.day) && opening.findText(hours.timeOpen) && opening.findText(hours.timeClose) }
        val nearby = detailRow<PlacesMiscItemsList>(detail)
        waitUntil("the closest attractions' title") { nearby.findText(app.getString(R.string.title_closes_attractions)) }
    }

    @Test
    fun attractionDetail_aTapOpensTheAnnouncement_withItsChevronTurnedDown() {
        signIn()
        val activity = start()
        // The first attraction whose data asks for an announcement.
        openAttraction(activity, apis.content.getAttractions(type = "attraction").blockingGet().results!!.first { it.showAnnouncement })
        val detail = current(activity) as AttractionsDetailFragment
        // A lambda, so the binding is read again on each use, because the row's view may be
        // rebound as the list scrolls.
        val card = { DataBindingUtil.getBinding<CategoryCardBinding>(detailRow<PlacesAnnouncementItem>(detail))!! }
        waitUntil("the announcement closed") { card().cardView.isShown && !card().badge.isShown }
        // Closed, the chevron sits at 270 degrees and the badge is hidden; a tap opens the card
        // and turns the chevron to 90.
        assertEquals(270f, card().chevron.rotation)
        card().cardView.performClick()
        waitUntil("the announcement open") { card().badge.isShown }
        assertEquals(90f, card().chevron.rotation)
    }

    @Test
    fun location_aFixSortsTheListByDistance_andADenialOffersTheSettings() {
        signIn()
        // Starts without the location permission, so the app has to ask for it.
        val activity = start(locationGranted = false)
        val list = attractionsList(activity)
        val request = waitFor("the permission request") { shadowOf(activity).lastRequestedPermission }
        // Answers the request as denied, as the system dialog would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val home = current(activity) as HomeFragment
        // The snackbar's enable action is found by its text anywhere under the window's root view.
        val enable = waitFor("the location snackbar") { home.requireView().rootView.all().firstOrNull { it is Button && it.text == app.getString(R.string.resolution_enable) } }
        enable.performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The intent opens this app's details page in the system settings.
        assertEquals("package:" + app.packageName, settings.dataString)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Grants the permission, then takes the activity through pause, stop, start and resume, as
        // returning from settings would.
        controller!!.pause().stop().start().resume()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.95; longitude = -3.19
        })
        // The backend's nearest attraction to the simulated fix.
        val nearest = apis.content.getAttractions(type = "attraction", ordering = "distance", latitude = 55.95, longitude = -3.19).blockingGet().results!!.first()
        // It must become the first attraction row, at position 1, after the extra row at 0.
        waitUntil("the list by distance") { list.findViewHolderForAdapterPosition(1)?.itemView?.findText(nearest.name) == true }
    }

    @Test
    fun howToUse_isShownOnceToALoggedInUser_thenTheVideoAndTheBuyTab() {
        signIn()
        // Leaving the first-time video flag unset makes home offer how-to-use.
        val activity = start(videoSeen = false)
        attractionsList(activity)
        val button = DataBindingUtil.getBinding<MainActivityBinding3>((current(activity) as HomeFragment).requireView())!!.actionButton
        waitUntil("the how-to button") { button.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.how_to_use), button.text.toString())
        button.performClick()
        // The video opens as a plain view intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        waitUntil("buy") { destination(activity) in buyTab }
        // The flag is stored, so the offer is not repeated.
        assertTrue(userStore().isHomeFirstTimeVideoPresented())
    }

    @Test
    fun attractionDetail_callsWebsiteAndDirections() {
        val (attraction, detail) = signedInDetail()
        // The contact row's primary button dials the phone number; the secondary one opens the
        // website.
        val contact = DataBindingUtil.getBinding<ButtonBinding>(detailRow<PlacesContactItem>(detail))!!
        assertTrue(contact.primaryButton.text.isNotBlank() && contact.secondaryButton.text.isNotBlank())
        contact.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:" + attraction.contactPhone, it.dataString)
        }
        contact.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first attraction carries HomeBackend's website, added to the data for this check.
        assertEquals(HomeBackend.WEBSITE, shadowOf(app).nextStartedActivity.dataString)
        val directions = DataBindingUtil.getBinding<MapCardBinding>(detailRow<PlacesMapItem>(detail))!!.subtitleText
        assertTrue(directions.text.isNotBlank())
        directions.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The directions link is a maps URL with the attraction's coordinates as the destination.
        assertEquals("http://maps.google.com/maps?daddr=${attraction.location.latitude},${attraction.location.longitude}", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun visitGate_sendsAGuestToLanding() {
        // No signIn, so this is a guest start, which opens landing.
        val activity = start()
        waitUntil("landing") { destination(activity) == R.id.landingFragment }
        // Navigates to home directly, as landing's guest choice would.
        navController(activity).navigate(R.id.homeFragment)
        openFirstAttraction(activity)
        visit(activity)
        waitUntil("landing") { destination(activity) == R.id.landingFragment }
    }

    @Test
    fun visitGate_sendsAUserWithNoKreditsToBuy() {
        signIn()
        val activity = start()
        openFirstAttraction(activity)
        visit(activity)
        // A new account holds no kredits, so the visit leads to the buy tab.
        waitUntil("buy") { destination(activity) in buyTab }
    }

    @Test
    fun visitGate_sendsAFundedUserToTheVisitScreen() {
        signIn()
        // Puts 40 kredits into the new user's wallet.
        apis.fundWallet(kredits = 40)
        val activity = start()
        openFirstAttraction(activity)
        visit(activity)
        waitUntil("the visit screen") { destination(activity) == R.id.visitAttractionFragment }
    }

    @Test
    fun visitGate_offersAnExistingBookingFirst_andGoesOnToTheVisitScreen() {
        signIn()
        apis.fundWallet(kredits = 40)
        val bookable = apis.content.getAttractions(type = "attraction").blockingGet().results!!.first { it.isBookable }
        // The booking exists before the app starts, so the visit offers it first.
        book(bookable.id)
        val activity = start()
        openAttraction(activity, bookable)
        visit(activity)
        // The latest dialog, once it is showing.
        val dialog = waitFor("the existing-booking dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Searches the dialog's content views for the one carrying a BaseFooterBinding.
        val dialogBinding = DataBindingUtil.getBinding<BaseFooterBinding>(dialog.findViewById<View>(android.R.id.content).all().first { DataBindingUtil.getBinding<BaseFooterBinding>(it) != null })!!
        // The description names the booked attraction.
        assertEquals(app.getString(R.string.existing_booking_description, bookable.name), dialogBinding.titleView.text.toString())
        assertTrue(dialogBinding.primaryButton.text.isNotBlank() && dialogBinding.secondaryButton.text.isNotBlank())
        dialogBinding.primaryButton.performClick()
        waitUntil("the visit screen") { destination(activity) == R.id.visitAttractionFragment }
    }

    // ── helpers ────────────────────────────────────────────────────────────────

    /** A new account, logged in through the app's AuthService as the login screen does. */
    private fun signIn() {
        // A random address, so each test signs up a new account.
        val email = "user-${java.util.UUID.randomUUID()}@example.com"
        apis.signUp(email, "password1")
        (app as VelmerenApplication).appComponent.getUserService().login(email, "password1").blockingGet()
    }

    /**
     * Built on the same shared preferences as the app, so flags set here are the ones the app
     * reads.
     */
    private fun userStore() = UserStore(SharedPrefsKeyValueStore(app), apis.gson, apis.authStore)

    private fun start(videoSeen: Boolean = true, locationGranted: Boolean = true): MainActivity {
        // As on a device without a custom-tabs browser: links open as plain VIEW intents.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        // Set before the activity is built, so home finds it when it starts.
        if (videoSeen) userStore().setHomeFirstTimeVideoPresented(true)
        if (locationGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // setup takes the activity through create, start and resume and makes it visible; any
        // earlier controller is overwritten.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller!!.get()
    }

    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment

    private fun navController(activity: MainActivity) = navHost(activity).navController

    /**
     * Null before the graph has a destination, so waits can compare it without throwing.
     */
    private fun destination(activity: MainActivity) = navController(activity).currentDestination?.id

    private fun current(activity: MainActivity): Fragment? = navHost(activity).childFragmentManager.primaryNavigationFragment

    /**
     * Waits for home, then for an AttractionsFragment page that is resumed, since home holds more
     * than one page.
     */
    private fun attractionsList(activity: MainActivity): RecyclerView {
        waitUntil("home") { destination(activity) == R.id.homeFragment && current(activity) is HomeFragment }
        val home = current(activity) as HomeFragment
        val page = waitFor("the attractions page") {
            home.childFragmentManager.fragments.filterIsInstance<AttractionsFragment>().firstOrNull { it.isResumed }
        }
        return DataBindingUtil.getBinding<ListBinding>(page.requireView())!!.recyclerView
    }

    /**
     * The backend's first attraction, opened from the home list.
     */
    private fun openFirstAttraction(activity: MainActivity): Attraction =
        apis.content.getAttractions(type = "attraction").blockingGet().results!!.first().also { openAttraction(activity, it) }

    /** Taps the attraction's row in the home list. */
    private fun openAttraction(activity: MainActivity, attraction: Attraction) {
        val list = attractionsList(activity)
        val adapter = list.adapter as RecyclerItemAdapter
        // The first adapter position whose AttractionItem has this id, waited for while pages
        // load.
        val position = waitFor("the row of ${attraction.name}") {
            (0 until adapter.itemCount).firstOrNull { (adapter.getItemAt(it) as? AttractionItem)?.itemData?.attraction?.id == attraction.id }
        }
        // Scrolls first, because a view holder exists only for rows that have been laid out.
        list.scrollToPosition(position)
        waitFor("the row's view") { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        waitUntil("the detail") { destination(activity) == R.id.attractionDetailFragment && current(activity) is AttractionsDetailFragment }
    }

    /** A logged-in user's detail screen of the list's first attraction. */
    private fun signedInDetail(): Pair<Attraction, AttractionsDetailFragment> {
        signIn()
        val activity = start()
        val attraction = openFirstAttraction(activity)
        return attraction to current(activity) as AttractionsDetailFragment
    }

    /** The detail list's row of an item of type [T], scrolled into view. */
    private inline fun <reified T> detailRow(detail: AttractionsDetailFragment): View {
        val list = DataBindingUtil.getBinding<AbstractVisitDetailBinding>(detail.requireView())!!.recyclerView
        val adapter = list.adapter as RecyclerItemAdapter
        // The first position whose item is a T; reified T is what allows the is check.
        val position = waitFor("the ${T::class.simpleName} row") { (0 until adapter.itemCount).firstOrNull { adapter.getItemAt(it) is T } }
        list.scrollToPosition(position)
        return waitFor("the ${T::class.simpleName} view") { list.findViewHolderForAdapterPosition(position) }.itemView
    }

    /** The buy tab: its router hands a wallet without kredits on to buying kredits. */
    private val buyTab = setOf(R.id.buyRouterFragment, R.id.buyKreditsFragment)

    /** Books the venue's first free slot for one adult, as the booking screen does. */
    private fun book(venueId: String) = runBlocking {
        // The first day offering any available slot.
        val day = apis.booking.getBookingInfo(venueId, 1, 0, null, 7).availableDays.first { day -> day.timeSlots.any { it.isAvailable } }
        // In that day, the first available slot that accepts a quantity of 1.
        val slot = day.timeSlots.first { it.isAvailable && 1 in it.validQuantities }
        // Called inside runBlocking, which blocks the test until the booking call returns.
        apis.booking.bookVenue(BookingRequest(day.date, "Test User", slot.time, 1, slot.type, slot.performanceId, venueId, 0, slot.priceBand))
    }

    private fun visit(activity: MainActivity) {
        val detail = current(activity) as AttractionsDetailFragment
        val button = DataBindingUtil.getBinding<AbstractVisitDetailBinding>(detail.requireView())!!.actionButton
        // The visit button is shown only once the detail is ready, so the click waits for it.
        waitUntil("the visit button") { button.visibility == View.VISIBLE }
        button.performClick()
    }

    private fun clickMenu(activity: MainActivity, id: Int) {
        val home = current(activity) as HomeFragment
        val toolbar = DataBindingUtil.getBinding<MainActivityBinding3>(home.requireView())!!.toolbar
        // Runs the menu item's action as a tap would, without touching the toolbar's views.
        toolbar.menu.performIdentifierAction(id, 0)
    }

    /**
     * Searches only the list's laid-out children, so the chip must already be bound.
     */
    private fun chip(list: RecyclerView, text: String): Chip =
        (0 until list.childCount).map { list.getChildAt(it) }.flatMap { it.all() }
            .filterIsInstance<Chip>().first { it.text.toString() == text }

    /** The first two cards show their names within the list beside their loaded images. */
    private fun assertCardsShowNamesWithImages(list: RecyclerView) {
        val adapter = list.adapter as RecyclerItemAdapter
        fun card(position: Int) = list.findViewHolderForAdapterPosition(position)?.itemView
        fun imageShown(position: Int) = card(position)?.all()?.any { it is ImageView && it.drawable != null } == true
        waitUntil("the first card's image") { imageShown(1) }
        // The list's bottom edge in window coordinates.
        val listBottom = IntArray(2).also { list.getLocationInWindow(it) }[1] + list.height
        // Positions 1 and 2 are the first two attraction cards.
        for (position in 1..2) {
            val name = (adapter.getItemAt(position) as AttractionItem).itemData.attraction.name
            val text = card(position)?.all()?.firstOrNull { it is TextView && it.text.toString() == name }
            val at = IntArray(2).also { text?.getLocationInWindow(it) }
            // Each card's name must be laid out and end at or above the list's bottom edge.
            assertTrue("$name is off the list", text != null && text.height > 0 && at[1] + text.height <= listBottom)
        }
        waitUntil("the second card's image") { imageShown(2) }
    }

    /** The view has a size and lies wholly within its window. */
    private fun onScreen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // at[1] is the view's top in the window; the view must not start above the window or end
        // below the root view's height.
        return view.isShown && view.width > 0 && view.height > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height
    }

    /**
     * A substring match over the view and all its descendants.
     */
    private fun View.findText(text: String): Boolean = all().any { it is TextView && it.text.toString().contains(text) }

    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        var found: T? = null
        // Keeps the last value from each try; waitUntil returns only once it is non-null, so the
        // !! holds.
        waitUntil(what) { value().also { found = it } != null }
        return found!!
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        // A 30-second budget for every wait.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // Runs the looper on each try, because LooperMode PAUSED runs nothing on its own.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        // On timeout, names the wait and the current destination's resource name, using
        // android.R.id.empty when there is none.
        throw AssertionError("Timed out waiting for $what" + (controller?.get()?.let { " at " + it.resources.getResourceEntryName(destination(it) ?: android.R.id.empty) } ?: ""))
    }
}
