/*
 * Starts the real VelmerenApplication and MainActivity under Robolectric with TestBackend running,
 * and checks what the user first sees. The @Before hook also makes custom-tabs bindings fail
 * quietly, because screens try to bind to that service. The tests cover analytics logging for an
 * opened push, the first-run route from splash to onboarding with the bottom bar hidden, and, for
 * a signed-in user, that each of the four tabs reaches its destinations. Navigation is
 * asynchronous, so every test waits through waitForDestination, which pumps the main looper and
 * polls the NavController.
 */
package com.velmeren

import android.os.Looper
import android.view.View
import androidx.browser.customtabs.CustomTabsService
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.velmeren.core.VelmerenApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.TestApis
import testsupport.TestBackend

/**
 * J01/J02/J03: the app as the manifest declares it (VelmerenApplication, then MainActivity), against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * A getter, so each use reads the application that Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as VelmerenApplication

    @Before
    fun backend() {
        TestBackend.start()
        // No browser here offers custom tabs (screens bind to one); unbinding calls nothing back, as on a device.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
    }

    @Test
    fun anOpenedPushIsTrackedByBothTrackers() {
        // Null arguments are enough to record the open. Each tracker logs under its own tag, and
        // ShadowLog captures both.
        app.messageResponseReceived(null, null, null)

        assertEquals(listOf("track Push Opened {}"), ShadowLog.getLogsForTag("Analytics").map { it.msg })
        assertEquals(listOf("hitEvent Push Opened"), ShadowLog.getLogsForTag("XtremePush").map { it.msg })
    }

    @Test
    fun firstRunStartsAtSplashAndShowsOnboardingWithoutTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = navController(activity)

        // The graph starts at splash; onboarding is reached later through navigation, which is why
        // the test waits for it.
        assertEquals(R.id.splashFragment, nav.graph.startDestination)
        waitForDestination(nav, setOf(R.id.onboardingFragment))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_nav).visibility)
    }

    @Test
    fun bottomNavigationShowsFourTabsAndEachReachesItsDestination() {
        val email = TestApis(app).signUp().user.email
        // Logs in through the app's own service before the activity is built, so the activity
        // starts signed in.
        app.appComponent.getUserService().login(email, "password1").blockingGet()
        // Set before the activity starts, so the value is already in place when the screens read
        // it.
        app.appComponent.getAuthRepository().setMarketingOptIn(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = navController(activity)
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        waitForDestination(nav, setOf(R.id.homeFragment))

        assertEquals(View.VISIBLE, bottomNav.visibility)
        val menu = bottomNav.menu
        assertEquals(listOf("Home", "Buy", "History", "Account"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // Each tab shows its word and its own icon.
        assertEquals(NavigationBarView.LABEL_VISIBILITY_LABELED, bottomNav.labelVisibilityMode)
        // Comparing constantState counts distinct drawables, so four distinct states mean no two
        // tabs share an icon.
        assertEquals(4, (0 until menu.size()).map { menu.getItem(it).icon!!.constantState }.toSet().size)
        // The Buy tab can land on any of three destinations, so each tab maps to a set. Home comes
        // last, so the loop also checks the return to the start tab.
        val tabs = mapOf(
            R.id.buy to setOf(R.id.buyRouterFragment, R.id.buyKreditsFragment, R.id.addKreditsFragment),
            R.id.history to setOf(R.id.visitsFragment),
            R.id.account to setOf(R.id.profileDetailFragment),
            R.id.home to setOf(R.id.homeFragment),
        )
        for ((tab, destinations) in tabs) {
            // Setting selectedItemId triggers the same navigation as a tap on the tab.
            bottomNav.selectedItemId = tab
            waitForDestination(nav, destinations)
            assertTrue(bottomNav.menu.findItem(tab).isChecked)
            assertEquals(View.VISIBLE, bottomNav.visibility)
        }
    }

    private fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController

    /** Runs the main looper, letting background loads finish, until [nav] is at one of [destinations]. */
    private fun waitForDestination(nav: NavController, destinations: Set<Int>) {
        // Up to 600 rounds of 50 ms, about 30 s, before the test fails.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            // Checked after idling, so that navigation posted to the main looper has already run.
            if (nav.currentDestination?.id in destinations) return
            Thread.sleep(50)
        }
        // The failure message names where navigation stopped, using the destination's label when
        // it has one.
        fail("at ${nav.currentDestination?.label ?: nav.currentDestination}")
    }
}
