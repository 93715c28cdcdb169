package com.velmeren.v2.buy

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsService
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.analytics2.BuyKreditsBinding
import app.analytics2.OrderConfirmationBinding
import app.analytics2.PriceSelectionBinding
import app.databinding.AbstractTermsBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.Stripe
import com.velmeren.MainActivity
import com.velmeren.R
import com.velmeren.core.VelmerenApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.TestApis
import testsupport.TestBackend
import java.util.UUID

/**
 * J26-J31: the buy tab as a user reaches it (the app started from MainActivity, the bottom
 * navigation's Buy), against the backend stand-in: the router, add kredits or people, the kredit
 * packs and their total, promo codes, checkout with no card or by card, the order confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class BuyJourneyTest {

    private val app get() = RuntimeEnvironment.getApplication() as VelmerenApplication

    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    @Before
    fun backend() {
        TestBackend.start()
        // As on a device without a custom-tabs browser (the profile screen binds to one).
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    }

    @After
    fun refuseCharges() {
        TestBackend.server.approveCardCharges(false)
        Stripe.approvePayments(false)
    }

    // J26: an unfunded wallet goes to buy kredits.
    @Test
    fun buyTabSendsAnUnfundedWalletToBuyKredits() {
        signIn()
        openBuyTab()

        waitFor { nav.currentDestination?.id == R.id.buyKreditsFragment }
        assertEquals(BuyKreditsFragment.ScreenState.INITIAL, BuyKreditsFragmentArgs.fromBundle(screen().requireArguments()).initialState)
    }

    // J26 + J27: a funded wallet goes to add kredits, which offers more kredits or more people.
    @Test
    fun buyTabSendsAFundedWalletToAddKreditsOrPeople() {
        signIn().fundWallet(20, adults = 2)
        openBuyTab()

        waitFor { nav.currentDestination?.id == R.id.addKreditsFragment }
        val binding = binding<PriceSelectionBinding>()
        waitFor { binding.ticketLabel.text.isNotEmpty() }
        assertEquals("You have 20 kredits", binding.ticketLabel.text.toString())
        assertEquals("You have 2 adults", binding.peopleValue.text.toString())
        assertEquals("Add kredits" to "Add people", binding.ticketButton.text.toString() to binding.kreditsButton.text.toString())

        binding.kreditsButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.buyKreditsFragment }
        assertEquals(BuyKreditsFragment.ScreenState.ADD_PEOPLE, BuyKreditsFragmentArgs.fromBundle(screen().requireArguments()).initialState)
    }

    // J27: adding kredits to a funded wallet (an adult chosen, a pack, a 100% coupon) ends on the
    // order confirmation; the wallet holds the kredits and people the app set.
    @Test
    fun addingKreditsToAFundedWalletEndsOnTheConfirmation() {
        val apis = signIn()
        apis.fundWallet(20, adults = 2)
        openBuyTab()
        waitFor { nav.currentDestination?.id == R.id.addKreditsFragment }
        binding<PriceSelectionBinding>().ticketButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.buyKreditsFragment }
        val binding = binding<BuyKreditsBinding>()
        waitFor { binding.kreditCostText.text.isNotEmpty() }
        binding.adultPlusButton.performClick()
        binding.kreditsDropdown.onItemClickListener.onItemClick(null, null, 1, 1)
        waitFor { binding.totalCostText.text.toString() == "£45" }
        val wallet = checkOutWithAFullDiscount(apis, binding)
        assertEquals(50, wallet.kreditBalance)
        assertEquals(3, wallet.adultQuantity)
        assertEquals("30 kredits", binding<OrderConfirmationBinding>().kreditsValue.text.toString())
    }

    // J28: the packs for two adults and their total at the card's prices (10 kredits an adult at £1.50).
    @Test
    fun twoAdultsPacksTotalAsTheCardPricesSay() {
        signIn()
        val binding = openBuyKredits(adults = 2)

        val packs = binding.kreditsDropdown.adapter
        assertEquals(listOf("20 kredits", "30 kredits", "40 kredits", "50 kredits", "60 kredits"), (0 until packs.count).map { packs.getItem(it) })
        // The total comes from a flow of its own, after the kredits.
        waitFor { binding.totalCostText.text.toString() == "£30" }

        binding.kreditsDropdown.onItemClickListener.onItemClick(null, null, 1, 1)
        settle()
        assertEquals("Total kredits: 30", binding.totalKreditsText.text.toString())
        assertEquals("£45", binding.totalCostText.text.toString())
        // Both rows can be brought into view above the bottom navigation.
        listOf(binding.totalKreditsText, binding.totalCostText).forEach { row ->
            row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
            val shown = Rect()
            assertTrue(row.getGlobalVisibleRect(shown) && shown.height() == row.height)
        }
    }

    // J28 limits: at most 10 adults and 10 children, never below 0.
    @Test
    fun peopleStayWithinTheirLimits() {
        signIn()
        val binding = openBuyKredits()
        listOf(binding.adultMinusButton, binding.adultPlusButton, binding.childMinusButton, binding.childPlusButton)
            .forEach { assertTrue(it.drawable != null && !it.contentDescription.isNullOrEmpty()) }
        assertFalse(binding.adultMinusButton.isEnabled)
        assertFalse(binding.checkoutButton.isEnabled)
        repeat(10) { binding.adultPlusButton.performClick(); binding.childPlusButton.performClick(); settle() }

        assertEquals("10", binding.adultCountTextView.text.toString())
        assertEquals("10", binding.childCountTextView.text.toString())
        assertFalse(binding.adultPlusButton.isEnabled)
        assertFalse(binding.childPlusButton.isEnabled)
        // 10 adults and 10 children: 10·10 + 10·6 kredits, in steps of 5 a person.
        assertEquals("160 kredits", binding.kreditsDropdown.adapter.getItem(0))
        assertEquals("260 kredits", binding.kreditsDropdown.adapter.getItem(1))
    }

    // J28: a guest's checkout goes to the landing screen.
    @Test
    fun guestCheckoutGoesToLanding() {
        app.appComponent.getAuthRepository().setMarketingOptIn(true)
        launch()
        waitFor { nav.currentDestination?.id == R.id.landingFragment }
        clickText("Continue as guest")
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.buy
        waitFor { nav.currentDestination?.id == R.id.buyKreditsFragment }
        val binding = binding<BuyKreditsBinding>()
        waitFor { binding.kreditCostText.text.isNotEmpty() }
        binding.adultPlusButton.performClick()
        settle()

        binding.checkoutButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.landingFragment }
    }

    // J29: a percentage and a fixed coupon come off the total; an unknown code is refused as such.
    @Test
    fun promoCodesComeOffTheTotal() {
        signIn()
        val binding = openBuyKredits(adults = 2)
        assertEquals("Promo code" to "Checkout", binding.promoCodeButton.text.toString() to binding.checkoutButton.text.toString())

        applyPromoCode(binding, "WELCOME10")
        assertEquals("Promo code: WELCOME10", binding.promoCodeLabel.text.toString())
        assertEquals("-£3", binding.promoCodeCostText.text.toString())
        assertEquals("£27", binding.totalCostText.text.toString())

        applyPromoCode(binding, "FIVEOFF")
        assertEquals("£25", binding.totalCostText.text.toString())

        applyPromoCode(binding, "NOPE")
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No coupon with the code NOPE.", error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("£25", binding.totalCostText.text.toString())
    }

    // J29 + J28 + J31: a 100% coupon checks out with no card, funds the wallet and confirms the order.
    @Test
    fun fullDiscountChecksOutWithNoCardAndFundsTheWallet() {
        val apis = signIn()
        val binding = openBuyKredits(adults = 2)
        val wallet = checkOutWithAFullDiscount(apis, binding)
        assertEquals(20, wallet.kreditBalance)
        assertEquals(2, wallet.adultQuantity)

        val confirmation = binding<OrderConfirmationBinding>()
        waitFor { confirmation.primaryLabel.text.isNotEmpty() }
        assertEquals("20 extra kredits, worth £30.00", confirmation.primaryLabel.text.toString())
        assertEquals("2 adults", confirmation.kreditsIcon.text.toString())
        assertEquals("Name: Test User", confirmation.confirmationName.text.toString())
        assertEquals("Close", confirmation.closeButton.text.toString())
        confirmation.closeButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.profileDetailFragment }
    }

    // J30: the billing stand-in refuses a card payment until the test approves it; then it is paid
    // and confirmed.
    @Test
    fun cardPaymentIsRefusedUntilTheTestApprovesIt() {
        val apis = signIn()
        val card = openCardPayment()
        fillCard(card, number = "4242 4242 4242 4242")

        card.actionButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.cardPaymentFragment, nav.currentDestination?.id)
        assertEquals(0, runBlocking { apis.user.getUserWallet()!! }.kreditBalance)

        TestBackend.server.approveCardCharges(true)
        Stripe.approvePayments(true)
        card.actionButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.orderConfirmationFragment }
        assertEquals(20, runBlocking { apis.user.getUserWallet()!! }.kreditBalance)
    }

    // J30: a malformed card number is refused on the form; nothing is sent, even with payments approved.
    @Test
    fun malformedCardNumberIsRefusedBeforeAnyRequest() {
        val apis = signIn()
        val card = openCardPayment()
        TestBackend.server.approveCardCharges(true)
        Stripe.approvePayments(true)
        fillCard(card, number = "4242 4242 4242 4241")
        // The four fields lie one under another; PAY NOW reads on its incomplete-form tint.
        listOf(card.actionBinding, card.agreementBinding, card.bodyBinding, card.titleBinding).map { it.root }
            .zipWithNext().forEach { (above, below) -> assertTrue(below.top >= above.bottom) }
        assertTrue(ColorUtils.calculateContrast(card.actionButton.currentTextColor, card.actionButton.backgroundTintList!!.defaultColor) >= 4.5)

        card.actionButton.performClick()
        settle()
        assertEquals(app.getString(R.string.validation_card_number), card.agreementBinding.viewModel!!.error)
        assertNull(card.actionBinding.viewModel!!.error)
        assertEquals(R.id.cardPaymentFragment, nav.currentDestination?.id)
        assertEquals(0, runBlocking { apis.user.getUserWallet()!! }.kreditBalance)
    }

    /** A new account, logged in through the app; its onboarding and home video were seen before. */
    private fun signIn(): TestApis = TestApis(app).also {
        val email = "user-${UUID.randomUUID()}@example.com"
        it.signUp(email, "password1")
        app.appComponent.getUserService().login(email, "password1").blockingGet()
        app.appComponent.getAuthRepository().setMarketingOptIn(true)
        app.appComponent.getSessionCache().setHomeFirstTimeVideoPresented(true)
    }

    private fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
    }

    private fun openBuyTab() {
        launch()
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.buy
    }

    /** The buy kredits screen of an unfunded wallet, once the card's prices show, with [adults] added. */
    private fun openBuyKredits(adults: Int = 0): BuyKreditsBinding {
        openBuyTab()
        waitFor { nav.currentDestination?.id == R.id.buyKreditsFragment }
        val binding = binding<BuyKreditsBinding>()
        waitFor { binding.kreditCostText.text.isNotEmpty() }
        repeat(adults) { binding.adultPlusButton.performClick() }
        waitFor { binding.totalKreditsText.text.toString() == "Total kredits: ${adults * 10}" }
        return binding
    }

    /** Two adults' first pack (20 kredits, £30) checked out to the card payment screen. */
    private fun openCardPayment(): AbstractTermsBinding {
        val binding = openBuyKredits(adults = 2)
        binding.checkoutButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.cardPaymentFragment }
        return binding()
    }

    private fun fillCard(card: AbstractTermsBinding, number: String) {
        card.actionBinding.textInput.editText!!.setText("Test User")
        card.agreementBinding.textInput.editText!!.setText(number)
        card.bodyBinding.textInput.editText!!.setText("1230")
        card.titleBinding.textInput.editText!!.setText("123")
        settle()
    }

    /** A 100% coupon brings the total to £0; checkout then ends on the order confirmation. The wallet after it. */
    private fun checkOutWithAFullDiscount(apis: TestApis, binding: BuyKreditsBinding) = run {
        applyPromoCode(binding, "ONUS")
        assertEquals("£0", binding.totalCostText.text.toString())
        binding.checkoutButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.orderConfirmationFragment }
        runBlocking { apis.user.getUserWallet()!! }
    }

    private fun applyPromoCode(binding: BuyKreditsBinding, code: String) {
        binding.promoCodeButton.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.textInput)!!.editText!!.setText(code)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun clickText(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        assertNotNull(text, find(activity.window.decorView)?.performClick())
    }

    private fun screen(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun <T : ViewDataBinding> binding(): T = DataBindingUtil.getBinding(screen().requireView())!!

    /** Lets background loads finish and the main looper run. */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(30)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("condition not met on " + nav.currentDestination?.let { activity.resources.getResourceEntryName(it.id) })
    }
}
