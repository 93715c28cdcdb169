/*
 * Runs the visit journeys under Robolectric from MainActivity and its navigation graph against
 * TestBackend, with a freshly registered user whose wallet TestApis funds before the activity
 * starts. Tests move through screens by clicks or bottom-navigation selection, read the current
 * destination fragment's data-binding object, and check it against wallet and booking state
 * fetched directly through TestApis. Loads finish asynchronously, so every screen lookup goes
 * through waitFor, which pumps the main looper and polls. The two timing tests install an RxJava
 * TestScheduler and shift Joda's clock. tearDown resets both, and openAppWithWallet must run
 * before any helper that touches activity or nav.
 */
package com.velmeren.v2.venue

import android.content.ComponentName
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ConfirmationBinding
import app.analytics2.TicketsBinding
import app.analytics2.VenueBookBinding
import app.analytics2.VenueBookingBinding
import app.databinding.AbstractVisitDetailBinding
import app.databinding.InfoBaseBinding
import app.databinding.TicketInfoBinding
import app.databinding.ToolbarListBinding2
import app.datetime.ACTIVATION_DATE_FORMATTER
import booking.BookingRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velmeren.MainActivity
import com.velmeren.R
import com.velmeren.api.entities.request.RegisterRequest
import com.velmeren.core.VelmerenApplication
import com.velmeren.widget.TouchButton
import home.adapters.AttractionItem
import home.adapters.UsedVisitItem
import home.adapters.VisitAdapterItem
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import recycler.RecyclerItemAdapter
import testsupport.TestApis
import testsupport.TestBackend
import wallet.redeem.RedeemRequest
import java.time.Duration
import java.util.UUID
import java.util.concurrent.TimeUnit
import testsupport.all
import testsupport.showWindow

/**
 * The visit jobs (J17–J20, J23–J25) from the app's start (VelmerenApplication, MainActivity and
 * the navigation graph) against the backend stand-in, as a returning signed-in user with kredits.
 */
@RunWith(RobolectricTestRunner::class)
class VisitJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestBackend.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as VelmerenApplication
    /**
     * These four are set only by openAppWithWallet, so any helper used before it throws an
     * uninitialised-property error.
     */
    private lateinit var apis: TestApis
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    @After
    fun tearDown() {
        // Removes the computation scheduler handler and error handler that the timing tests
        // install; otherwise a later test's timers would wait on a TestScheduler that nobody
        // advances. The Joda reset likewise undoes the 20 and 31 minute offsets.
        RxJavaPlugins.reset()
        DateTimeUtils.setCurrentMillisSystem()
    }

    /** A returning user (signed up, onboarding seen) whose wallet holds [kredits] kredits for [adults] adults and [children] children opens the app. */
    private fun openAppWithWallet(kredits: Int, adults: Int, children: Int = 0) {
        // The detail screen binds the Custom Tabs service; Robolectric connects it under this name.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), null)
        // Registration goes through the app's own user service, and the random email keeps each
        // test's account new on the server shared by the class.
        val component = app.appComponent
        component.getUserService()
            .register(RegisterRequest("Ann", "Lee", "ann-${UUID.randomUUID()}@example.com", "password1")).blockingGet()
        // With onboarding marked as seen, the start is expected to land on home, which the last
        // wait in this method requires.
        component.getSessionCache().setHasSeenOnboarding(true)
        apis = TestApis()
        // The wallet is funded before the activity is built, so the screens load it already
        // filled.
        apis.fundWallet(kredits, adults, children)
        // setup() drives the activity through create, start and resume. The controller is kept so
        // a test can replay leaving and reopening the app.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.showWindow()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
    }

    /**
     * The deadline is wall-clock time, not looper time. With the default of 30 seconds, end is now
     * plus 30000 ms. Each round first runs queued main-thread work, then tests the condition, then
     * sleeps 20 ms so background loads can progress. On timeout, check throws with the
     * destination's label, or its id when there is no label.
     */
    private fun waitFor(seconds: Long = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out on ${nav.currentDestination?.label ?: nav.currentDestination?.id}" }
            Thread.sleep(20)
        }
    }

    /**
     * The NavHost's primary navigation fragment is the fragment of the current destination. The !!
     * fails if none is set yet, so callers wait for the destination first.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * It waits for both the destination and the fragment's view, so getBinding never receives a
     * missing view. getBinding returns null for a view not inflated through data binding, and the
     * !! then fails at once.
     */
    private inline fun <reified B : ViewDataBinding> screenBinding(destination: Int): B {
        waitFor { nav.currentDestination?.id == destination && screen().view != null }
        return DataBindingUtil.getBinding<B>(screen().requireView())!!
    }

    /** The row of [list] for the first adapter item that [matches], once it is shown. */
    private fun row(list: () -> RecyclerView?, matches: (Any) -> Boolean): View {
        // The position is captured as a side effect of the wait condition. A missing list or
        // adapter, or no match, gives -1, because the elvis operator binds tighter than >=, so the
        // wait goes on until a matching item exists.
        var position = -1
        waitFor { (list()?.adapter as? RecyclerItemAdapter)?.items?.indexOfFirst(matches)?.also { position = it } ?: -1 >= 0 }
        // A RecyclerView only binds holders for rows in view, so the list is scrolled first and
        // then waited on until the holder at that position exists.
        list()!!.scrollToPosition(position)
        waitFor { list()!!.findViewHolderForAdapterPosition(position) != null }
        return list()!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowAt(list: RecyclerView, position: Int): View {
        // Unlike row, this neither scrolls nor matches items; it suits short lists whose row at
        // the given position is already laid out.
        waitFor { (list.adapter?.itemCount ?: 0) > position && list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** From home: a tap on the attraction's card, then the detail screen's visit button. */
    private fun openVisit(attractionId: String): VenueBookingBinding {
        // A lambda, so that each poll of row looks again for the home screen's view and its list.
        val homeList = { screen().requireView().all().filterIsInstance<RecyclerView>().firstOrNull { it.adapter is RecyclerItemAdapter } }
        row(homeList) { it is AttractionItem && it.itemData.attraction.id == attractionId }.performClick()
        val detail = screenBinding<AbstractVisitDetailBinding>(R.id.attractionDetailFragment)
        // The visit button is clicked only once it is shown and enabled, as a user would see it.
        waitFor { detail.actionButton.isShown && detail.actionButton.isEnabled }
        detail.actionButton.performClick()
        return screenBinding(R.id.visitAttractionFragment)
    }

    /** Visit attraction's book button, then tomorrow (today's slots may have passed) and its first time slot. */
    private fun openBookingDay(attractionId: String): VenueBookBinding {
        val visit = openVisit(attractionId)
        waitFor { visit.bookButton.isEnabled }
        visit.bookButton.performClick()
        val book = screenBinding<VenueBookBinding>(R.id.bookVenueFragment)
        // The second row of the day list is tomorrow, per the comment above.
        rowAt(book.timeList, 1).performClick()
        // This only waits for the first slot row to be bound after the day changes. Callers click
        // or inspect it themselves.
        rowAt(book.dateList, 0)
        return book
    }

    /** The history tab, from the bottom navigation. */
    private fun openHistory(): ToolbarListBinding2 {
        // Setting the selected item runs the same navigation as a tap on the History tab.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.history
        return screenBinding(R.id.visitsFragment)
    }

    private fun historyRow(history: ToolbarListBinding2, attractionId: String): InfoBaseBinding =
        DataBindingUtil.getBinding(row({ history.itemList }) { it is VisitAdapterItem && it.itemData.venue.id == attractionId })!!

    /** Presses the redemption screen's button and holds it while its press animation runs. */
    private fun pressAndHold(button: TouchButton) {
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the button stays pressed. idleFor then
        // moves the main looper's clock ten seconds on, running the delayed work of the press
        // animation.
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    }

    /** Books att-03's first slot tomorrow (today's slots may have passed) for [adults] adults. */
    private fun bookTomorrow(adults: Int) = runBlocking {
        // The arguments are passed as they stand. Index 1 of the available days is tomorrow, and
        // the booking takes that day's first slot.
        val day = apis.booking.getBookingInfo("att-03", adults, 0, "today", 60).availableDays[1]
        val slot = day.timeSlots.first()
        apis.booking.bookVenue(BookingRequest(day.date, "Ann Lee", slot.time, adults, slot.type, slot.performanceId, "att-03", 0, slot.priceBand))
    }

    private fun lightStatusBar(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        // The infix `and` binds tighter than `!=`, so this tests the light-status-bar bit of the
        // decor view's flags, after idling has applied any pending change.
        return activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
    }

    /**
     * The balance is read from the server through TestApis, independent of what the screens show.
     */
    private fun kreditBalance() = runBlocking { apis.user.getUserWallet()!!.kreditBalance }

    private fun text(id: Int) = activity.getString(id)

    /** The texts shown under [view]. */
    private fun words(view: View) = view.all().filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun aVisitForTwoAdultsSpendsTheirKreditsAndShowsABarcode() {
        openAppWithWallet(kredits = 30, adults = 2)
        val visit = openVisit("att-01")
        waitFor { visit.bookButton.isEnabled }
        assertTrue(words(visit.root).containsAll(listOf(R.string.adults, R.string.children, R.string.visit_stepper_remove, R.string.visit_stepper_add).map(::text)))
        waitFor { !visit.totalText.isShown }
        assertFalse(visit.priceText.isShown)
        visit.bookButton.performClick()

        val redemption = screenBinding<TicketsBinding>(R.id.redemptionFragment)
        assertTrue(redemption.bottomActionButton.background != null && text(R.string.redemption_hold_button) in words(redemption.root))
        pressAndHold(redemption.bottomActionButton)
        waitFor { redemption.peopleCountText.text == text(R.string.redemption_status_active) }
        pressAndHold(redemption.bottomActionButton)

        val barcode = { redemption.ticketsPager.findViewWithTag<View>("ticket0")?.findViewById<ImageView>(R.id.redemption_barcode_image)?.drawable }
        waitFor { barcode() != null }
        // The expected balance charges 12 kredits an adult: 30 − 2·12 = 6 left after the two
        // holds.
        assertEquals(30 - 2 * 12, kreditBalance())

        // The ticket's light status bar stays on when the app is left and opened again, and goes
        // when the ticket is left.
        assertTrue(lightStatusBar())
        // This replays leaving the app and returning on the same activity instance, so the
        // status-bar flag must survive onStop and onRestart.
        controller.pause().stop().restart().start().resume()
        assertTrue(lightStatusBar())
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { nav.currentDestination?.id != R.id.redemptionFragment }
        assertFalse(lightStatusBar())
    }

    @Test
    fun theStepperStartsAtTheWalletsPartyEachTimeTheVisitOpens() {
        openAppWithWallet(kredits = 70, adults = 2, children = 1)
        // Each attraction is opened twice in turn, so the stepper is checked on repeated openings,
        // not just the first.
        for (attractionId in listOf("att-01", "att-02", "att-03", "att-01", "att-02", "att-03")) {
            val visit = openVisit(attractionId)
            // Both plus buttons off: the view model holds the wallet's 2 adults and 1 child.
            waitFor { !visit.removeFab.isEnabled && !visit.editFab.isEnabled && visit.addFab.isEnabled }
            assertEquals(listOf("2", "1"), listOf(visit.headerText.text.toString(), visit.countText.text.toString()))
            // Two back presses return from the visit screen through the detail screen to home.
            repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
            waitFor { nav.currentDestination?.id == R.id.homeFragment && screen().view != null }
        }
    }

    @Test
    fun aShortfallOfKreditsLeadsToBuyingThem() {
        openAppWithWallet(kredits = 10, adults = 2)
        val visit = openVisit("att-01")
        waitFor { visit.noteText.text.isNotEmpty() && visit.nameText.text.isNotEmpty() }
        assertFalse(visit.bookButton.isEnabled)
        waitFor { visit.totalText.isShown && text(R.string.not_enough_kredits) in words(visit.root) }
        assertEquals(text(R.string.buy_kredits_kredits_label_new), visit.totalText.text)
        assertTrue(visit.priceText.isShown)
        // 10 kredits held against 2·12 = 24 needed leaves a shortfall of 14, used both as the
        // plural's quantity and as its format argument.
        assertEquals(activity.resources.getQuantityString(R.plurals.required_velmeren_credits, 14, 14), visit.priceText.text)

        visit.totalText.performClick()
        waitFor { nav.currentDestination?.id == R.id.buyKreditsFragment }
        // The shortfall reaches the buy screen as the Long navigation argument additionalKredits,
        // 24 − 10 = 14.
        assertEquals(2 * 12 - 10L, nav.currentBackStackEntry!!.arguments!!.getLong("additionalKredits"))
    }

    @Test
    fun aBookingForAChosenSlotShowsItsConfirmationAndThenStandsInTheHistory() {
        openAppWithWallet(kredits = 100, adults = 2)
        val book = openBookingDay("att-03")
        assertFalse(book.emptyText.isShown)
        rowAt(book.dateList, 0).performClick()
        waitFor { book.bookButton.isEnabled }
        assertEquals(text(R.string.book_venue_book), book.bookButton.text)
        // A second tap while the first booking is sent books nothing more.
        book.bookButton.performClick()
        // The second tap comes before the first request is answered. single() below then fails if
        // the history holds more than one booking.
        book.bookButton.performClick()

        val confirmation = screenBinding<ConfirmationBinding>(R.id.bookingConfirmationFragment)
        assertEquals(text(R.string.booking_confirmation_close), confirmation.confirmButton.text)
        val booking = apis.booking.getBookingHistorySingle().blockingGet().single()
        waitFor { confirmation.subtitleText.text.isNotEmpty() }
        // The expected code has its hyphens turned into spaces and is upper-cased before being
        // looked for in the subtitle.
        assertTrue(confirmation.subtitleText.text.contains(booking.velmerenCode.replace('-', ' ').uppercase()))
        assertTrue(confirmation.timeText.text.contains(booking.selectedTimeSlot!!.take(5)))

        val history = openHistory()
        assertEquals(text(R.string.booked), historyRow(history, "att-03").actionButton.text)
    }

    @Test
    fun cancellingABookingMarksItCancelled() {
        openAppWithWallet(kredits = 100, adults = 2)
        // The booking is made through the API, not the UI, so the test starts straight from the
        // history.
        bookTomorrow(adults = 2)

        val history = openHistory()
        historyRow(history, "att-03").root.performClick()
        // Tapping the booked row brings up a UsedVisitItem row below it, holding the booking's
        // details and its cancel action.
        val details = DataBindingUtil.getBinding<TicketInfoBinding>(row({ history.itemList }) { it is UsedVisitItem })!!
        val booking = apis.booking.getBookingHistorySingle().blockingGet().single()
        assertTrue(words(details.root).containsAll(listOf(
            activity.getString(R.string.confirmation_date, ACTIVATION_DATE_FORMATTER.print(booking.bookingDateTime)),
            activity.getString(R.string.purchased_reference, booking.purchaseReference),
            activity.getString(R.string.booking_id, booking.bookingId))))
        assertEquals(text(R.string.cancel_booking), details.primaryText.text)
        details.primaryText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.positive_button).performClick()

        waitFor { historyRow(history, "att-03").actionButton.text == text(R.string.canceled) }
        // After cancelling, the wallet must still read the funded 100 kredits.
        assertEquals(100, kreditBalance())
    }

    @Test
    fun aPartyLargerThanTheSlotAllowsIsRefused() {
        // Nine adults are meant to exceed the slot's room, so the first slot row should come
        // disabled.
        openAppWithWallet(kredits = 200, adults = 9)
        val book = openBookingDay("att-03")
        val slot = rowAt(book.dateList, 0)
        assertFalse(slot.isEnabled)
        // The test clicks the slot row anyway and checks that the book button stays disabled.
        slot.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(book.bookButton.isEnabled)
    }

    @Test
    fun anInUseVisitPastItsWindowShowsAsUsed() {
        // The validity timer runs on the computation scheduler: the test moves its clock, and
        // Joda's, past the data file's 30 minutes.
        val time = TestScheduler()
        // Every request for the computation scheduler gets this same TestScheduler. It must be
        // installed before the app starts so that its timers use it, and they fire only through
        // advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        openAppWithWallet(kredits = 30, adults = 1)
        val walletId = runBlocking { apis.user.getUserWallet()!!.id }
        apis.user.redeemAttraction("att-01", RedeemRequest(walletId, 1, 0, null)).blockingGet()

        val history = openHistory()
        val inUse = historyRow(history, "att-01")
        assertEquals(text(R.string.in_use), inUse.actionButton.text)
        inUse.actionButton.performClick()
        val redemption = screenBinding<TicketsBinding>(R.id.redemptionFragment)
        waitFor { redemption.peopleCountText.text == text(R.string.redemption_status_in_use) }

        // Both clocks move 31 minutes, so the app's Joda time checks and its Rx timers agree that
        // the 30-minute window has passed.
        DateTimeUtils.setCurrentMillisOffset(TimeUnit.MINUTES.toMillis(31))
        time.advanceTimeBy(31, TimeUnit.MINUTES)
        // Reaching the end of the window brings up a dialog on the redemption screen. The test
        // waits for it before checking the used status.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(text(R.string.redemption_status_used), redemption.peopleCountText.text)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { nav.currentDestination?.id == R.id.homeFragment && screen().view != null }
        val history2 = openHistory()
        waitFor { historyRow(history2, "att-01").actionButton.text == text(R.string.used) }
    }

    @Test
    fun aVisitInUseTurnsUsedInTheHistoryWhenItsWindowEnds() {
        val time = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { time }
        openAppWithWallet(kredits = 100, adults = 1)
        val streamErrors = mutableListOf<Throwable>()
        // Stream errors that the app cannot deliver are collected here rather than reported. The
        // list must stay empty at the end.
        RxJavaPlugins.setErrorHandler { streamErrors += it }
        // A booking first: its redemption's window ends first, and the history lists the booking
        // under its own code.
        bookTomorrow(adults = 1)
        val walletId = runBlocking { apis.user.getUserWallet()!!.id }
        apis.user.redeemAttraction("att-01", RedeemRequest(walletId, 1, 0, null)).blockingGet()

        // The visit is seen 20 minutes on: its 30 minutes end 10 minutes later.
        DateTimeUtils.setCurrentMillisOffset(TimeUnit.MINUTES.toMillis(20))
        val history = openHistory()
        assertEquals(text(R.string.in_use), historyRow(history, "att-01").actionButton.text)
        DateTimeUtils.setCurrentMillisOffset(TimeUnit.MINUTES.toMillis(31))
        // Advancing 11 minutes (20 + 11 = 31) passes the visit's remaining 10, and also ends the
        // window of the booking's redemption.
        time.advanceTimeBy(11, TimeUnit.MINUTES)
        waitFor { historyRow(history, "att-01").actionButton.text == text(R.string.used) }
        // The booking's window ended too, and the history took it without a stream error.
        assertEquals(emptyList<Throwable>(), streamErrors)
    }
}
