/*
 * Drives AttractionDetailViewModel end to end under Robolectric with a paused main looper. The
 * test signs up, funds the wallet, books a bookable venue and cancels that booking, then opens the
 * venue and taps visit. Setup builds the view model from real stores, services, an in-memory Room
 * cache and the TestApis clients, and records every navigation action, view state and effect. The
 * test pumps the main looper until the redemption screen is requested, then checks that no effect
 * was emitted.
 */
package app.attraction

import android.os.Looper
import app.analytics2.AnalyticsTracker
import app.analytics3.PushListeningApplication
import androidx.room.Room
import app.analytics3.DefaultEventTracker
import app.attraction3.Effect
import app.attraction3.ViewState
import app.base2.NavigationAction
import app.core.LocaleRepository
import com.velmeren.logic.cache.CacheDatabase
import app.prefs.SecondaryKeyValueStore
import app.prefs.SharedPrefsKeyValueStore
import app.prefs.UserStore
import app.redemption2.GetPotentialBookingUseCase
import app.resources.ResourceStringProvider
import app.schedulers.SchedulersProvider
import app.velmeren.service.AuthService
import app.velmeren.service.ContentService
import app.velmeren.service.RedemptionRepository
import booking.BookingRequest
import com.velmeren.api.entities.response.Attraction
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testsupport.TestApis

/**
 * The visit gate's booking rule (J16) as the detail screen's view model takes it, with the
 * repository, use case and Room cache as the program joins them, against the backend stand-in:
 * a cancelled booking does not hold the visit up (an open one is HomeJobsTest's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushListeningApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AttractionDetailGateTest {

    private lateinit var apis: TestApis
    private lateinit var database: CacheDatabase
    private lateinit var viewModel: AttractionDetailViewModel
    /**
     * Cancelled in tearDown so the effect collection does not outlive the test.
     */
    private val scope = MainScope()
    private val effects = mutableListOf<Effect>()
    private val actions = mutableListOf<NavigationAction>()
    private var state: ViewState? = null

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Both analytics trackers are initialised before any class that takes them is built.
        val analytics = DefaultEventTracker("").apply { initialize(context) }
        AnalyticsTracker.initialize(context)
        apis = TestApis(context)
        val userStore = UserStore(SharedPrefsKeyValueStore(context), apis.gson, apis.authStore)
        val authService = AuthService(apis.auth, apis.authStore, userStore, DefaultEventTracker(""))
        // In-memory, so each test starts with an empty cache; tearDown closes it.
        database = Room.inMemoryDatabaseBuilder(context, CacheDatabase::class.java).build()
        val repository = RedemptionRepository(
            apis.booking, apis.user, userStore, authService, database.cacheDao(),
            SecondaryKeyValueStore(context), analytics, SchedulersProvider(),
        )
        viewModel = AttractionDetailViewModel(
            SchedulersProvider(),
            LocaleRepository(ResourceStringProvider(context), apis.gson, userStore, authService, SchedulersProvider()),
            repository, ContentService(apis.content), analytics, AnalyticsTracker, GetPotentialBookingUseCase(repository),
        )
        // Subscribed before any test step, so the recorded lists see everything emitted from here
        // on.
        viewModel.navigationActions.subscribe { actions += it }
        viewModel.viewStateObservable.subscribe { state = it }
        scope.launch { viewModel.observeEffects().collect { effects += it } }
    }

    @After
    fun tearDown() {
        scope.cancel()
        database.close()
    }

    @Test
    fun aCancelledBooking_leadsStraightToTheVisit() {
        val venue = fundedUserAndBookableVenue()
        // blockingAwait waits for the cancel to complete, so the visit starts only after the
        // booking is gone.
        apis.booking.cancelBooking(book(venue)).blockingAwait()

        visit(venue)

        waitUntil { actions.any { it is NavigationAction.DisplayScreenWithData<*> } }
        // single fails if the visit requested a screen with data more than once.
        assertEquals(NavigationAction.DisplayScreenWithData("redemption", venue), actions.single { it is NavigationAction.DisplayScreenWithData<*> })
        // An empty list shows the cancelled booking raised no effect on the way to the visit.
        assertEquals(emptyList<Effect>(), effects)
    }

    private fun fundedUserAndBookableVenue(): Attraction {
        apis.signUp()
        apis.fundWallet(kredits = 40)
        // Picks the first attraction flagged bookable. first throws if there is none, and !! fails
        // if results is null.
        return apis.content.getAttractions(type = "attraction").blockingGet().results!!.first { it.isBookable }
    }

    /** Books the venue's first free slot for one adult, as the booking screen does; returns its id. */
    private fun book(venue: Attraction): String = runBlocking(Dispatchers.IO) {
        // Takes the first returned day with any available slot; first throws if no day has one.
        val day = apis.booking.getBookingInfo(venue.id, 1, 0, null, 7).availableDays.first { day -> day.timeSlots.any { it.isAvailable } }
        // The slot must also accept a quantity of 1, matching the single ticket booked below.
        val slot = day.timeSlots.first { it.isAvailable && 1 in it.validQuantities }
        apis.booking.bookVenue(BookingRequest(day.date, "Ann Lee", slot.time, 1, slot.type, slot.performanceId, venue.id, 0, slot.priceBand)).bookingId
    }

    /** Opens the venue's detail and, once it shows, taps its visit button. */
    private fun visit(venue: Attraction) {
        viewModel.openBooking(venue.id, venue, Observable.never(), null)
        // Waits for Content with data, so the tap acts on the loaded venue.
        waitUntil { (state as? ViewState.Content)?.data != null }
        viewModel.retry2()
    }

    private fun waitUntil(condition: () -> Boolean) {
        // A 30-second limit turns a hang into a failed check reading "timed out".
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // With the looper paused, posted main-thread work runs only here. The short sleep lets
            // work on other threads make progress between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
