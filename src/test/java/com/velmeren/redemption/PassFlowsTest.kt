/*
 * Drives the app's pass screens end to end under Robolectric: each test starts MainActivity, moves
 * through the navigation graph and taps real views, then checks the screen, the view models or the
 * backend's records. The private `app` and `activity` fields are shared by every helper: `setUp`
 * sets `app`, and `launch` sets `activity`, which must happen before any helper that reaches the
 * navigation host. Views are found by walking the current fragment's view tree with `all()` and
 * filtering by type, visibility, text or click listeners. `waitUntil` polls a condition while
 * advancing the main looper's clock and sleeping briefly, so asynchronous loads, timers and
 * dialogs can settle.
 */
package com.velmeren.redemption

import android.content.ComponentName
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.cart.CreateCartRequestBody
import app.datetime.DateFormats
import app.model.CartData
import com.google.android.material.button.MaterialButton
import com.velmeren.MainActivity
import com.velmeren.R
import com.velmeren.api.entities.request.RegisterRequest
import com.velmeren.core.VelmerenApplication
import com.velmeren.core.redemption.RedemptionState
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs
import com.velmeren.core.redemption.wrappers.RedemptionArguments
import com.velmeren.payment.success.PaymentSuccessFragment
import com.velmeren.purchase.PurchaseCreditFragment
import com.velmeren.widget.TouchButton
import android.graphics.drawable.BitmapDrawable
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.TestApis
import testsupport.TestBackend
import java.time.Duration
import java.util.UUID
import testsupport.all
import testsupport.showWindow

/**
 * The pass screens from the app's start (VelmerenApplication, MainActivity) against the backend
 * stand-in: redeeming passes at a venue, an expired activation, buying pass credits, payment success.
 */
@RunWith(RobolectricTestRunner::class)
class PassFlowsTest {

    private lateinit var app: VelmerenApplication
    /**
     * Assigned only by `launch`; `navHost` and every helper built on it throw until a test has
     * called it.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Runs before the app's services are used by `signIn`, `buyPasses` or `launch`.
        TestBackend.start()
        app = RuntimeEnvironment.getApplication() as VelmerenApplication
        // Past the first run's get-started screen.
        app.appComponent.getAuthRepository().setMarketingOptIn(true)
        // The custom tabs service the login screen binds answers with its name.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), null)
    }

    /** Starts MainActivity and waits for the screen the splash leads to. */
    private fun launch(firstScreen: Int) {
        // `setup()` takes the activity through create, start and resume before `get()` returns it.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showWindow()
        // The splash routes asynchronously. Callers pass `homeFragment` after `signIn` and
        // `landingFragment` for a guest.
        waitUntil("the first screen") { navController().currentDestination?.id == firstScreen }
    }

    // J21 + J22: tick an adult and a child pass, redeem, press and hold to activate: the barcode.
    @Test
    fun selectingPassesAndRedeemingShowsTheBarcode() {
        val apis = signIn()
        // Passes are bought before the wallet is funded with the same adult and child counts.
        buyPasses(apis, adults = 2, children = 1)
        apis.fundWallet(kredits = 100, adults = 2, children = 1)
        launch(R.id.homeFragment)
        // Goes straight to the venue's pass list, passing `RIVERSIDE` under the "data" key.
        navController().navigate(R.id.redemptionListFragment, bundleOf("data" to RIVERSIDE))

        // Rows 1 and 2 must both be bound. `findViewHolderForAdapterPosition` yields null for a
        // row with no view holder, which makes `passCards` empty.
        waitUntil("the passes") { passCards(1).isNotEmpty() && passCards(2).isNotEmpty() }
        // Tapping the first card of each row selects one adult and one child, which the label
        // checked below reflects.
        passCards(1)[0].performClick()
        passCards(2)[0].performClick()
        // `button` matches only a shown button, so this waits until a selection has revealed it.
        waitUntil("the redeem button") { button("Redeem") != null }
        assertEquals("Redeem 1 adult, 1 child", button("Redeem")!!.text.toString())
        button("Redeem")!!.performClick()

        val activation = waitForScreen<RedemptionActivationFragment>()
        // The screen must hold exactly one `TouchButton`; `single()` fails otherwise.
        val button = activation.requireView().all().filterIsInstance<TouchButton>().single()
        // Two holds: the first waits for status 1, the second for a bitmap barcode, after which
        // the status must read 2.
        pressAndHold(button) { activation.model.status == 1 }
        pressAndHold(button) { activation.model.barcodeDrawable is BitmapDrawable }
        assertEquals(2, activation.model.status)
        // The redeemed code shows on the screen, not only in the model.
        waitUntil("the barcode on the screen") {
            // The identity check (`===`) demands the very drawable the model holds, shown on a
            // visible `ImageView`.
            activation.requireView().all().any { it is ImageView && it.isShown && it.drawable === activation.model.barcodeDrawable }
        }
        // The code drawn is the redemption the backend made for one adult and one child.
        val redemption = apis.user.getRedemptions().blockingGet().results.single()
        assertEquals(1 to 1, redemption.adultQuantity to redemption.childQuantity)
        // The displayed code is spaced into groups, so spaces are removed before comparing it with
        // the redemption id.
        assertEquals(redemption.redeemId, activation.model.displayCode.replace(" ", ""))
    }

    // J22: the expiry check on resume; its dialog pops back to home.
    @Test
    fun activationPastItsValidityShowsTheExpiredDialog() {
        signIn()
        launch(R.id.homeFragment)
        // Creation time 31 minutes ago, in UTC ISO form. Against the 30 × 60,000 ms = 30-minute
        // length passed below, the activation ran out a minute earlier.
        val createdOn = DateFormats.isoDateFormat.withZoneUTC().print(DateTime.now().minusMinutes(31))
        navController().navigate(
            R.id.redemptionActivationFragment,
            bundleOf("data" to ACTIVATION, "state" to RedemptionState.InUse("123412341234", createdOn, 30 * 60_000L))
        )

        // The dialog comes from the check on resume, so it is polled for rather than expected at
        // once.
        waitUntil("the expired dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.window!!.decorView.all().any { (it as? TextView)?.text == app.getString(R.string.credits_expired_message) })
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("home") { navController().currentDestination?.id == R.id.homeFragment }
    }

    // J21's and J32's login gates; J32's credit limit (10 adults).
    @Test
    fun guestsAreSentToLoginAndCreditsPastTheLimitAreRefused() {
        // No `signIn`, so the splash routes a guest to the landing screen.
        launch(R.id.landingFragment)
        navController().navigate(R.id.redemptionListFragment, bundleOf("data" to RIVERSIDE))
        // Opening the pass list as a guest must be redirected to login.
        waitUntil("the list's login gate") { navController().currentDestination?.id == R.id.loginFragment }
        // The purchase screen is opened from the login destination, so a guest can reach it.
        navController().navigate(R.id.purchaseCreditFragment)
        val purchase = waitForScreen<PurchaseCreditFragment>()
        // Taps the adult buy tile until the carousel title reads "10 adults".
        addCredits(1, "10 adults")
        buyTile(1)!!.performClick()
        idle()
        // One more tap past ten leaves the title at "10 adults": the limit refuses an eleventh
        // credit.
        assertEquals("10 adults", carouselTitle(1))
        // The list starts below the "Buy credit" title.
        val title = purchase.requireView().all().filterIsInstance<Toolbar>().single()
        // `getLocationInWindow` fills `[x, y]`, so index 1 is the top edge.
        val listTop = IntArray(2).also { list()!!.getLocationInWindow(it) }[1]
        val titleTop = IntArray(2).also { title.getLocationInWindow(it) }[1]
        // The list's top must sit at or below the toolbar's bottom (its top plus its height).
        assertTrue(listTop >= titleTop + title.height)

        // A guest pressing pay is sent to the login screen instead of paying.
        payButton(purchase).performClick()
        waitUntil("the login screen") { navController().currentDestination?.id == R.id.loginFragment }
    }

    // J32 at a zero total (100% coupon; opened with no return flag, as the graph allows) → J33 back to home.
    @Test
    fun zeroTotalPurchaseShowsPaymentSuccessThenHome() {
        signIn()
        launch(R.id.homeFragment)
        navController().navigate(R.id.purchaseCreditFragment)
        val purchase = waitForScreen<PurchaseCreditFragment>()
        addCredits(1, "1 adult")
        // Waits until the promo row is both present and enabled before tapping it.
        waitUntil("the promo code row") { promoButton()?.isEnabled == true }
        promoButton()!!.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The promo dialog must contain exactly one text field.
        dialog.window!!.decorView.all().filterIsInstance<EditText>().single().setText("ONUS")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Polls until some text view on the purchase screen reads "£0.00".
        waitUntil("the code applied: a zero total") { purchase.requireView().all().any { (it as? TextView)?.text?.toString() == "£0.00" } }

        payButton(purchase).performClick()
        val success = waitForScreen<PaymentSuccessFragment>()
        // Exactly one view on the success screen has a click listener, and the cast requires it to
        // be a `TextView`.
        val home = success.requireView().all().single { it.hasOnClickListeners() } as TextView
        assertEquals("Back to home", home.text.toString())
        home.performClick()
        waitUntil("home") { navController().currentDestination?.id == R.id.homeFragment }
    }

    // ── helpers ──

    private fun signIn(): TestApis {
        // A random address gives each run a fresh account, avoiding clashes with earlier
        // registrations.
        val email = "pass-${UUID.randomUUID()}@example.com"
        // Registers through the app's own user service. Callers then expect the splash to route to
        // home.
        app.appComponent.getUserService().register(RegisterRequest("Test", "User", email, "password1")).blockingGet()
        return TestApis(app)
    }

    /** Pass credits bought as the purchase screen buys them: a cart of the pass paid in full by the 100% coupon. */
    private fun buyPasses(apis: TestApis, adults: Int, children: Int) {
        // Fetches the coupon so that its id can be attached to the cart.
        val coupon = apis.content.searchPromoCode("ONUS").blockingGet()
        val cart = apis.content.createCart(
            CreateCartRequestBody(listOf(CartData(velmerenPass = "pass-london-day", adultQuantity = adults, childQuantity = children)), listOf(coupon.id))
        ).blockingGet()
        // Pays the cart the coupon has already reduced.
        apis.content.processCardPayment(cart.cartId, null).blockingGet()
    }

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment

    private fun navController() = navHost().navController

    /**
     * The reified cast throws `ClassCastException` when the primary navigation fragment is some
     * other type.
     */
    private inline fun <reified T : Fragment> screen(): T = navHost().childFragmentManager.primaryNavigationFragment as T

    private inline fun <reified T : Fragment> waitForScreen(): T {
        // Also requires the fragment's view, so callers can use `requireView()` straight away.
        waitUntil(T::class.java.simpleName) { navHost().childFragmentManager.primaryNavigationFragment.let { it is T && it.view != null } }
        return screen()
    }

    /**
     * Returns the first `RecyclerView` in the current screen's tree, or null while that screen has
     * no view.
     */
    private fun list(): RecyclerView? = navHost().childFragmentManager.primaryNavigationFragment?.view?.all()
        ?.filterIsInstance<RecyclerView>()?.firstOrNull()

    /** The cards of the outer list's row [position] (1 adult passes, 2 child passes). */
    private fun passCards(position: Int): List<View> =
        list()?.findViewHolderForAdapterPosition(position)?.itemView?.all().orEmpty()
            .filterIsInstance<CardView>().mapNotNull { card -> card.all().firstOrNull { it.hasOnClickListeners() } }

    /**
     * Matches by prefix, so "Redeem" finds a label such as "Redeem 1 adult, 1 child".
     */
    private fun button(prefix: String): MaterialButton? = navHost().childFragmentManager.primaryNavigationFragment?.view?.all().orEmpty()
        .filterIsInstance<MaterialButton>().firstOrNull { it.isShown && it.text.startsWith(prefix) }

    /** The buy tile heading the credit carousel at [position] (1 adult, 2 child). */
    private fun buyTile(position: Int): View? =
        list()?.findViewHolderForAdapterPosition(position)?.itemView?.all().orEmpty()
            .filterIsInstance<CardView>().firstOrNull { it.hasOnClickListeners() }

    /** Taps the carousel's buy tile until its title reads [title] (taps before the passes load do nothing). */
    private fun addCredits(position: Int, title: String) =
        waitUntil(title) { carouselTitle(position) == title || false.also { buyTile(position)?.performClick() } }

    /**
     * Takes the first `TextView` in the row's tree as the carousel's title.
     */
    private fun carouselTitle(position: Int): String? =
        list()?.findViewHolderForAdapterPosition(position)?.itemView?.all().orEmpty()
            .filterIsInstance<TextView>().firstOrNull()?.text?.toString()

    /**
     * Returns the first clickable `MaterialButton` anywhere in the list, or null before the list
     * exists.
     */
    private fun promoButton(): MaterialButton? = list()?.all().orEmpty().filterIsInstance<MaterialButton>().firstOrNull { it.hasOnClickListeners() }

    /**
     * Keeps buttons with click listeners that are not direct list items, and takes the last in the
     * order `all()` yields.
     */
    private fun payButton(purchase: PurchaseCreditFragment): View = purchase.requireView().all()
        .filter { it is android.widget.Button && it.hasOnClickListeners() && it.parent !is RecyclerView }
        .last()

    /**
     * Sends a down event, waits while the button stays pressed, then sends the up event. Both
     * events are stamped at time 0 at the origin.
     */
    private fun pressAndHold(button: View, until: () -> Boolean) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        waitUntil("the press to take effect", until)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper and its clock until [done], waiting for the background work the screens start. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        // The 30-second limit uses the wall clock, not the looper's clock.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            // Each round moves the main looper's clock on 50 ms, so delayed tasks such as hold
            // timers fire. The short real sleep gives background threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private companion object {
        /**
         * Venue arguments passed to the pass list under the "data" key.
         */
        val RIVERSIDE = RedemptionArguments("att-01", "attraction", "Riverside Clock Tower", "barcode", "Show the code on your phone at the ticket desk.")
        /**
         * An activation for one adult and no children at the same venue, used with an already
         * expired `InUse` state.
         */
        val ACTIVATION = RedemptionActivationArgs(
            childCount = 0, adultCount = 1, isAttraction = true, name = "Riverside Clock Tower", userWalletId = "w1",
            targetId = "att-01", targetCodeFormat = "barcode", redemptionInstructions = "Show the code on your phone at the ticket desk.",
        )
    }
}
