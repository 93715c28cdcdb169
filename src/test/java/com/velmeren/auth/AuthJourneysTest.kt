/*
 * Drives the app from a cold Robolectric launch through onboarding, landing, log-in, registration,
 * profile sign-out and a start with a session the server has ended, tapping and typing on real
 * views. Each test builds MainActivity through start, which records the controller so tearDown can
 * end it. The screen shown is found through the NavHostFragment in main_container, and its views
 * are read from its data binding. Accounts are created directly through TestApis, so the flows
 * under test meet an existing server user. await idles the main looper and polls, because replies
 * from the backend are posted back from io threads.
 */
package com.velmeren.auth

import android.content.ComponentName
import android.net.Uri
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsService
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.FormBaseBinding
import app.databinding.ProfileActionsBinding
import app.databinding.ProgressButtonBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.velmeren.MainActivity
import com.velmeren.R
import com.velmeren.api.entities.request.RegisterRequest
import com.velmeren.core.VelmerenApplication
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import io.reactivex.schedulers.Schedulers
import testsupport.TestApis
import testsupport.TestBackend
import java.util.UUID
import testsupport.all

/**
 * The launch and account jobs (J04–J09, J37, J39, J40) from the app's start: VelmerenApplication and
 * MainActivity under Robolectric, navigating as the user does, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJourneysTest {

    init {
        TestBackend.start()
    }

    @Before
    fun noCustomTabsBrowser() {
        // No browser here offers Custom Tabs: links open as plain ACTION_VIEW intents.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), null)
    }

    /**
     * A getter rather than a stored value, so it always reads the application Robolectric made for
     * the current test; the cast fails if the test runs under another application class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as VelmerenApplication
    /**
     * Every controller built by start, so tearDown can end each one even when a test starts
     * several activities, as the next-start checks do.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        // Ends each activity in the order it was started, so none outlives its test.
        started.forEach { it.pause().stop().destroy() }
    }

    // ── the app as the user drives it ───────────────────────────────────────────────────────

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()
            .also { idle() }

    /**
     * Runs the tasks already due on the main looper, including results posted from io threads that
     * have arrived; it does not wait for work still in flight.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; network replies arrive from the io threads. */
    private fun await(done: () -> Boolean) {
        // A 30-second budget; on expiry check throws IllegalStateException, which awaitScreen
        // turns into an assertion naming the screen reached.
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Gives io threads time to post their replies before the looper is idled again.
            Thread.sleep(10)
        }
    }

    /**
     * The activity's NavHostFragment in main_container; the cast fails if that container holds any
     * other fragment.
     */
    private val MainActivity.navHost
        get() = supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment

    /**
     * The !! means the graph must already have a current destination whenever this is read.
     */
    private val MainActivity.destination get() = navHost.navController.currentDestination!!.id

    /**
     * The nav host's primary fragment, which the navigation component sets to the fragment of the
     * current destination.
     */
    private val MainActivity.screen: Fragment
        get() = navHost.childFragmentManager.primaryNavigationFragment!!

    /**
     * Reads the binding already attached to the current screen's root view; the caller picks T, so
     * naming the wrong binding class fails with a ClassCastException where the result is used.
     */
    private fun <T : ViewDataBinding> MainActivity.binding(): T = DataBindingUtil.getBinding(screen.requireView())!!

    /**
     * Waits both for the destination and for its fragment's view, so view lookups made right after
     * succeed. A timeout is rethrown as an AssertionError naming the destination the app is still
     * on, for example "still at onboardingFragment".
     */
    private fun MainActivity.awaitScreen(id: Int) = try {
        await { destination == id && screen.view != null }
    } catch (e: IllegalStateException) {
        throw AssertionError("still at " + resources.getResourceEntryName(destination), e)
    }

    /**
     * Idles after the click so synchronous results, such as navigation or validation errors, are
     * in place before the next assertion.
     */
    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /**
     * Sets the text in one step, the way finished typing leaves it, then idles so text and binding
     * listeners run; the cast fails on a view that is not a TextView.
     */
    private fun View.type(text: String) = (this as TextView).setText(text).also { idle() }

    /** The text of an error row (error_edittext), null while it shows none. */
    private fun errorOf(row: ViewDataBinding) =
        ((row.root as ViewGroup).getChildAt(0) as TextView).text?.toString()?.takeIf { it.isNotEmpty() }

    /**
     * Creates the account on the server outside the app and blocks until the reply, so the screens
     * under test start with an existing user.
     */
    private fun registerAccount(email: String, password: String) {
        TestApis().auth.registerUser(RegisterRequest("Ann", "Lee", email, password)).blockingGet()
    }

    /**
     * Reaches landing the way a first run does. The onboarding screen is remembered as seen, so a
     * later start in the same test opens landing directly.
     */
    private fun onboardingThenLanding(): MainActivity = start().apply {
        awaitScreen(R.id.onboardingFragment)
        // performClick fires the listener even while the next button is GONE, so the pager need
        // not be paged through first.
        click(screen.requireView().findViewById(R.id.button))
        awaitScreen(R.id.landingFragment)
    }

    /**
     * Asks the app's own user service through the application's component, so the result reflects
     * the session the app holds.
     */
    private fun isLoggedIn() = app.appComponent.getUserService().isLoggedIn()

    // ── J04 ─────────────────────────────────────────────────────────────────────────────────

    @Test
    fun firstRunShowsOnboardingAndTheNextStartTheLanding() {
        // The first start marks onboarding as seen; the second activity, in the same process and
        // storage, goes straight to landing.
        start().awaitScreen(R.id.onboardingFragment)
        start().awaitScreen(R.id.landingFragment)
    }

    // ── J05 ─────────────────────────────────────────────────────────────────────────────────

    @Test
    fun onboardingPagesEndInTheVideoLinkAndNext() = with(start()) {
        awaitScreen(R.id.onboardingFragment)
        val view = screen.requireView()
        val pager = view.findViewById<ViewPager>(R.id.view_pager)
        val next = view.findViewById<View>(R.id.button)
        // Five pages, indices 0 to 4; the next button stays hidden until the last one.
        assertEquals(5, pager.adapter!!.count)
        assertEquals(View.GONE, next.visibility)
        // The indicator follows the pager: it has dots to draw.
        assertTrue(view.findViewById<View>(R.id.indicator).width > 0)

        // Jumps straight to the last page; idle lets the page-change handling show next and hide
        // the indicator.
        pager.currentItem = 4
        idle()
        assertEquals(View.VISIBLE, next.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.indicator).visibility)

        click(view.findViewById(R.id.link))
        // With Custom Tabs unbindable, the link starts a plain activity intent whose URI host can
        // be read back.
        assertEquals("player.vimeo.com", shadowOf(this).nextStartedActivity.data!!.host)
        click(view.findViewById(R.id.button))
        awaitScreen(R.id.landingFragment)
    }

    // ── J06 ─────────────────────────────────────────────────────────────────────────────────

    @Test
    fun landingLeadsToSignUpLogInAndHomeAsAGuest() = with(onboardingThenLanding()) {
        // A title, and the choices laid out under it.
        val title = screen.requireView().findViewById<TextView>(R.id.title)
        // Layout edges: the title's bottom must not fall below the action button's top.
        assertEquals(getString(R.string.landing_title), title.text.toString())
        assertTrue(title.bottom <= binding<ProfileActionsBinding>().actionButton.top)
        // actionButton leads to registration, countText to log-in and confirmButton to home as a
        // guest. The binding is read again after each return, because landing's view may be a new
        // one.
        click(binding<ProfileActionsBinding>().actionButton)
        awaitScreen(R.id.registerFragment)
        onBackPressed()
        awaitScreen(R.id.landingFragment)

        click(binding<ProfileActionsBinding>().countText)
        awaitScreen(R.id.loginFragment)
        onBackPressed()
        awaitScreen(R.id.landingFragment)

        click(binding<ProfileActionsBinding>().confirmButton)
        awaitScreen(R.id.homeFragment)
        // Home reached as a guest leaves the app without a session.
        assertFalse(isLoggedIn())
    }

    // ── J07 ─────────────────────────────────────────────────────────────────────────────────

    @Test
    fun logInWithAWrongPasswordShowsTheErrorThenGoodDetailsReachHome() {
        // A unique email on each run, so registering never collides with an account left on the
        // same backend by another test.
        val email = "ann-${UUID.randomUUID()}@example.com"
        registerAccount(email, "password1")
        with(onboardingThenLanding()) {
            click(binding<ProfileActionsBinding>().countText)
            awaitScreen(R.id.loginFragment)
            val form = binding<FormBaseBinding>()
            // The log-in button is the screen's only MaterialButton; single() fails if there are
            // none or more than one.
            val logIn = screen.requireView().all().filterIsInstance<MaterialButton>().single()

            // Masking the input type down to its variation bits checks that the password field
            // hides its text.
            assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, form.secondInputField.inputType and InputType.TYPE_MASK_VARIATION)
            form.inputField.type(email)
            form.secondInputField.type("wrong-password")
            click(logIn)
            // The server's refusal arrives asynchronously and appears in the error row under the
            // password field.
            await { errorOf(form.endField) != null }
            assertEquals(getString(R.string.error_login_credentials), errorOf(form.endField))
            assertEquals(R.id.loginFragment, destination)
            assertFalse(isLoggedIn())

            // The email stays as typed, so only the password changes before the second try.
            form.secondInputField.type("password1")
            click(logIn)
            awaitScreen(R.id.homeFragment)
            assertTrue(isLoggedIn())
        }
        // Logged in, the next start goes straight home.
        start().awaitScreen(R.id.homeFragment)
    }

    /**
     * Client-side checks: the assertions below need no await, because no request is made and the
     * errors are set during the click.
     */
    @Test
    fun anEmptyOrMalformedEmailIsRefusedBeforeAnyRequest() = with(onboardingThenLanding()) {
        click(binding<ProfileActionsBinding>().countText)
        awaitScreen(R.id.loginFragment)
        val form = binding<FormBaseBinding>()
        val logIn = screen.requireView().all().filterIsInstance<MaterialButton>().single()
        val refusal = getString(R.string.validation_email)

        form.secondInputField.type("password1")
        click(logIn)
        assertEquals(refusal, errorOf(form.startField))

        form.inputField.type("not-an-email")
        click(logIn)
        assertEquals(refusal, errorOf(form.startField))
        // A request would have put the server's answer under the password field.
        assertNull(errorOf(form.endField))

        // A mended email loses its refusal while a short password gets its own.
        form.inputField.type("ann@example.com")
        form.secondInputField.type("abc")
        click(logIn)
        // Each submit checks every field again, so the email's error clears on the same click that
        // flags the three-character password.
        assertNull(errorOf(form.startField))
        assertEquals(getString(R.string.validation_pwd), errorOf(form.endField))
    }

    // ── J08 ─────────────────────────────────────────────────────────────────────────────────

    @Test
    fun forgottenPasswordOpensTheResetPage() = with(onboardingThenLanding()) {
        click(binding<ProfileActionsBinding>().countText)
        awaitScreen(R.id.loginFragment)
        // Finds the forgot-password link by its visible text among all views under the screen;
        // single requires exactly one match.
        click(screen.requireView().all().filterIsInstance<TextView>().single { it.text == getString(R.string.button_forgot_password) })
        // The started intent's data must equal the reset URL from resources, compared as parsed
        // Uris.
        assertEquals(Uri.parse(getString(R.string.password_reset_url)), shadowOf(this).nextStartedActivity.data)
    }

    // ── J09 ─────────────────────────────────────────────────────────────────────────────────

    @Test
    fun registerWithATakenEmailShowsTheServersFieldError() {
        val email = "ann-${UUID.randomUUID()}@example.com"
        registerAccount(email, "password1")
        with(onboardingThenLanding()) {
            click(binding<ProfileActionsBinding>().actionButton)
            awaitScreen(R.id.registerFragment)
            // The register screen's binding. The zip below pairs values by index: bodyBinding gets
            // "Ann", actionBinding "Lee", titleBinding the email, agreementBinding the password
            // and headerBinding its confirmation.
            val form = binding<ProgressButtonBinding>()
            val fields = listOf(form.bodyBinding, form.actionBinding, form.titleBinding, form.agreementBinding, form.headerBinding)
            listOf("Ann", "Lee", email, "password1", "password1").zip(fields).forEach { (text, field) ->
                field.textInput.editText!!.type(text)
            }
            click(screen.requireView().all().filterIsInstance<MaterialButton>().single())
            // The server's error for the taken email is put on titleBinding's view model; await,
            // because it comes back after the request.
            await { form.titleBinding.viewModel!!.error != null }
            // The text is the server's own message, shown unchanged.
            assertEquals("A user with this email already exists.", form.titleBinding.viewModel!!.error)
            assertEquals(R.id.registerFragment, destination)
            assertFalse(isLoggedIn())
        }
    }

    @Test
    fun registerWithADifferingConfirmationShowsItsMessageAndSendsNothing() = with(onboardingThenLanding()) {
        click(binding<ProfileActionsBinding>().actionButton)
        awaitScreen(R.id.registerFragment)
        val form = binding<ProgressButtonBinding>()
        val fields = listOf(form.bodyBinding, form.actionBinding, form.titleBinding, form.agreementBinding, form.headerBinding)
        // The confirmation, "password2", differs from "password1".
        listOf("Ann", "Lee", "ann-${UUID.randomUUID()}@example.com", "password1", "password2").zip(fields).forEach { (text, field) ->
            field.textInput.editText!!.type(text)
        }
        val confirm = form.headerBinding.textInput.editText!!
        val mismatch = getString(R.string.validation_confirm_pwd)

        // Leaving the confirmation shows its message.
        confirm.requestFocus()
        // Moving focus to the email field takes it off the confirmation, which runs that field's
        // check.
        form.titleBinding.textInput.editText!!.requestFocus()
        idle()
        assertEquals(mismatch, form.headerBinding.viewModel!!.error)

        // Submitting shows it too and sends nothing (a request would disable the button while it runs).
        confirm.type("password3")
        val submit = screen.requireView().all().filterIsInstance<MaterialButton>().single()
        click(submit)
        // "password3" still differs from "password1", so the submit check gives the same message.
        assertEquals(mismatch, form.headerBinding.viewModel!!.error)
        assertTrue(submit.isEnabled)
        assertEquals(R.id.registerFragment, destination)
    }

    @Test
    fun registerChecksAFilledFieldOnFocusLossAndEveryFieldOnSubmit() = with(onboardingThenLanding()) {
        click(binding<ProfileActionsBinding>().actionButton)
        awaitScreen(R.id.registerFragment)
        val form = binding<ProgressButtonBinding>()
        val email = form.titleBinding.textInput.editText!!
        val password = form.agreementBinding.textInput.editText!!

        // Leaving an empty field shows nothing; leaving a malformed one shows its rule.
        email.requestFocus()
        // Focus leaves the empty email field without an error being set.
        password.requestFocus()
        idle()
        assertNull(form.titleBinding.viewModel!!.error)
        email.requestFocus()
        email.type("not-an-email")
        password.requestFocus()
        idle()
        assertEquals(getString(R.string.validation_email), form.titleBinding.viewModel!!.error)

        // Submitting checks every field, empty ones too, and sends nothing.
        click(screen.requireView().all().filterIsInstance<MaterialButton>().single())
        // The empty first field fails the two-character rule, and the empty password fails the
        // password rule.
        assertEquals(getString(R.string.validation_atleast_two_chars_field), form.bodyBinding.viewModel!!.error)
        assertEquals(getString(R.string.validation_pwd), form.agreementBinding.viewModel!!.error)
        assertEquals(R.id.registerFragment, destination)
    }

    // ── J37, J40 ────────────────────────────────────────────────────────────────────────────

    @Test
    fun logOutFromTheProfileEndsTheSessionTracksItAndReturnsToLanding() {
        val email = "ann-${UUID.randomUUID()}@example.com"
        registerAccount(email, "password1")
        // Logged in, onboarding seen and a visit activated, through the app's own services.
        val component = app.appComponent
        // Logs in through the app's own user service, so the app holds the session that the
        // profile screen ends.
        component.getUserService().login(email, "password1").blockingGet()
        val repository = component.getAuthRepository()
        repository.setMarketingOptIn(true)
        // One stored activation; the count check below makes its later removal a visible change.
        repository.addActivation(venueId = "att-01", venueType = "attraction", userWalletId = "w", adultCount = 1, childCount = 0)
            .subscribeOn(Schedulers.io()).blockingGet()
        // subscribeOn moves the read off the test thread, which under Robolectric is the main
        // looper's thread; blockingGet waits for the result.
        fun activations() = repository.getActivations().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(1, activations().size)

        with(start()) {
            awaitScreen(R.id.homeFragment)
            // Setting the selected item navigates as a tap on the tab would.
            findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.account
            awaitScreen(R.id.profileDetailFragment)
            val logOut = getString(R.string.log_out)
            // The row is the list's last, below the fold: scroll to it.
            await {
                // Scrolls to the last item and idles on each try, because the list may grow as
                // data arrives; the wait ends once a view shows the log-out text.
                screen.requireView().all().filterIsInstance<RecyclerView>().single().run { scrollToPosition(adapter!!.itemCount - 1) }
                idle()
                screen.requireView().all().filterIsInstance<TextView>().any { it.text.toString() == logOut }
            }
            var row: View = screen.requireView().all().filterIsInstance<TextView>().single { it.text.toString() == logOut }
            // The label may not be clickable itself, so parents are climbed until one has a click
            // listener: the row's clickable container.
            while (!row.hasOnClickListeners()) row = row.parent as View
            click(row)
            // Confirms the dialog the row opens by pressing its positive button.
            click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))

            // The profile's sign-out lands on the landing, with the signed-in screens gone.
            awaitScreen(R.id.landingFragment)
            // No earlier back-stack entry, so landing replaced the signed-in screens instead of
            // being pushed on top of them.
            assertNull(navHost.navController.previousBackStackEntry)
            // The session and the stored activations may be cleared after landing shows, so both
            // are polled.
            await { !isLoggedIn() && activations().isEmpty() }
            // Sign-out is checked through the log lines the two trackers write under their tags.
            assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("track Sign Out Completed") })
            assertTrue(ShadowLog.getLogsForTag("XtremePush").any { it.msg == "hitEvent Sign Out Completed" })
        }
    }

    // ── J39 ─────────────────────────────────────────────────────────────────────────────────

    @Test
    fun aStoredTokenTheServerNoLongerKnowsLeadsToLogIn() {
        val email = "ann-${UUID.randomUUID()}@example.com"
        registerAccount(email, "password1")
        app.appComponent.getUserService().login(email, "password1").blockingGet()
        // With onboarding marked seen, the start takes the signed-in path instead of showing
        // onboarding.
        app.appComponent.getSessionCache().setHasSeenOnboarding(true)
        // The session ends on the server (as when it expires) while the app keeps its token.
        TestApis().auth.logoutUser().blockingAwait()

        // The app starts holding a token the server no longer accepts. It must end on log-in, and
        // its stored session may be dropped after that screen shows, hence the wait.
        with(start()) {
            awaitScreen(R.id.loginFragment)
            await { !isLoggedIn() }
        }
    }

}
