package com.velmeren.profile

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsService
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.analytics2.AuthButtonsBinding
import app.analytics2.TicketBinding
import app.databinding.AbstractListBinding
import app.databinding.AbstractSwitchItemBinding
import app.databinding.IconLabelBaseBinding
import app.databinding.ProfileActionsBinding
import app.wallet.model.UserWallet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velmeren.MainActivity
import com.velmeren.R
import com.velmeren.core.VelmerenApplication
import ie.imobile.extremepush.PushConnector
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testsupport.TestApis
import testsupport.TestBackend

/**
 * The profile tab (J34–J36, J38) as the user reaches it: the app starts through
 * VelmerenApplication and MainActivity, the splash routes a returning user, and the bottom
 * navigation's Account tab opens the profile, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    private lateinit var apis: TestApis

    private val app get() = RuntimeEnvironment.getApplication() as VelmerenApplication

    @Before
    fun setUp() {
        TestBackend.start()
        // No browser offers Custom Tabs here: links open through a plain VIEW intent.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), null)
        apis = TestApis()
        // A returning user: onboarding already seen, so the splash goes to home (signed in) or
        // landing (guest).
        app.appComponent.getSessionCache().setHasSeenOnboarding(true)
    }

    /** An account on the stand-in with [kredits] in its wallet, signed in as the app signs in. */
    private fun signIn(kredits: Int = 0): UserWallet? {
        val email = "user-${System.nanoTime()}@example.com"
        apis.signUp(email, "password1")
        val wallet = if (kredits > 0) apis.fundWallet(kredits) else null
        app.appComponent.getUserService().login(email, "password1").blockingGet()
        return wallet
    }

    @Test
    fun signedInUserSeesTheirNameAndKreditBalance() {
        signIn(kredits = 5)
        val profile = startAtProfile()

        val wallet = profile.row<TicketBinding>()
        assertEquals("Test User", wallet.ticketName.text.toString())
        assertEquals("5 kredits", wallet.ticketCredits.text.toString().trim())
        // Not used yet: no expiry.
        assertEquals("Unused", wallet.ticketCount.text.toString())
    }

    @Test
    fun aWalletShowsItsExpiryOnceFirstUsed() {
        val wallet = signIn(kredits = 40)!!
        // The first visit starts the wallet's validity: the data file's card lasts 12 months.
        app.appComponent.getAuthRepository().redeem(true, "att-01", wallet.id, 1, 0).blockingGet()

        val expires = LocalDate.now(ZoneOffset.UTC).plusMonths(12).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        assertEquals("Expires $expires", startAtProfile().row<TicketBinding>().ticketCount.text.toString())
    }

    @Test
    fun notificationSwitchIsOnAtFirstAndItsChangeIsKeptAcrossARestart() {
        signIn()
        val first = startAtProfile()
        val switch = first.row<AbstractSwitchItemBinding>().switchView
        assertTrue(switch.isChecked)

        switch.performClick()
        assertFalse(switch.isChecked)
        assertFalse(PushConnector.mPushConnector.subscribed)
        first.controller.pause().stop().destroy()

        assertFalse(startAtProfile().row<AbstractSwitchItemBinding>().switchView.isChecked)
    }

    @Test
    fun linkRowsOpenTheirPagesAndTheToolbarShowsHelp() {
        signIn()
        val profile = startAtProfile()

        profile.rows<IconLabelBaseBinding>().first { it.caption.text == "About Velmeren" }.root.performClick()
        val opened: Intent = shadowOf(profile.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://velmeren.com/about", opened.dataString)

        profile.screen.toolbar.menu.performIdentifierAction(R.id.help, 0)
        idle()
        val help = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(help.isShowing)
        assertEquals(
            profile.activity.getString(R.string.profile_detail_help_dialog_message),
            help.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
    }

    @Test
    fun guestsRegisterRowOpensTheRegisterScreen() {
        val profile = startAtProfile()
        // A guest's rows: log in or register, notifications and the five links; no log-out row.
        assertEquals(7, profile.screen.recyclerView.adapter!!.itemCount)

        val buttons = profile.row<AuthButtonsBinding>()
        assertEquals("Log in" to "Sign up", buttons.loginButton.text.toString() to buttons.signUpButton.text.toString())
        buttons.signUpButton.performClick()
        idle()
        assertEquals(R.id.registerFragment, profile.navController.currentDestination?.id)
    }

    private class Profile(val controller: ActivityController<MainActivity>, val screen: AbstractListBinding) {
        val activity: MainActivity get() = controller.get()
        val navController: NavController get() = activity.navHost().navController

        inline fun <reified B : ViewDataBinding> rows(): List<B> = screen.recyclerView.children
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }.toList()

        inline fun <reified B : ViewDataBinding> row(): B = rows<B>().single()
    }

    /** Starts the app, waits for home (signed in) or landing (guest, who goes on as guest), and taps the Account tab. */
    private fun startAtProfile(): Profile {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val at = { id: Int -> activity.navHost().navController.currentDestination?.id == id }
        waitUntil("the splash to route") { at(R.id.homeFragment) || at(R.id.landingFragment) }
        if (at(R.id.landingFragment)) {
            activity.screen<ProfileActionsBinding>()!!.confirmButton.performClick()
            waitUntil("home") { at(R.id.homeFragment) }
        }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.account
        var screen: AbstractListBinding? = null
        waitUntil("the profile's rows") {
            screen = if (at(R.id.profileDetailFragment)) activity.screen() else null
            (screen?.recyclerView?.adapter?.itemCount ?: 0) >= 7 && screen!!.recyclerView.childCount > 0
        }
        return Profile(controller, screen!!)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(10)
            idle()
        }
    }
}

private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment

/** The binding of the screen shown in the navigation host, if it is a [B]. */
private inline fun <reified B : ViewDataBinding> MainActivity.screen(): B? =
    navHost().childFragmentManager.primaryNavigationFragment?.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }
