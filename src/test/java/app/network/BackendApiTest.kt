/*
 * Drives the Retrofit interfaces through TestApis against the running backend, one flow per test.
 * The flows are registration and login with their error replies, the attraction listing for one
 * city page by page, booking a slot and finding it in history, and redeeming at an attraction.
 * setUp makes a fresh TestApis before every test, so a user or wallet created in one test does not
 * carry into the next. The money checks compare the wallet's kredit balance before and after each
 * action, using the costs the venue itself reports.
 */
package app.network

import app.datetime.DateFormats
import booking.BookingRequest
import com.velmeren.api.entities.request.LoginRequest
import com.velmeren.api.entities.request.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import testsupport.TestApis
import wallet.redeem.RedeemRequest
import java.util.UUID

/** The app's network layer (NetworkModule, AuthInterceptor, the Retrofit APIs) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendApiTest {

    /**
     * Replaced before each test by setUp.
     */
    private lateinit var apis: TestApis

    @Before
    fun setUp() {
        apis = TestApis()
    }

    /**
     * Looks London up by name on every call. first throws if no city in the list is called London,
     * and !! fails if the results list is null.
     */
    private fun londonId() = apis.content.getCities().blockingGet().results!!.first { it.name == "London" }.id

    @Test
    fun registerThenLogIn() {
        // A random email keeps the account new on every run, so this registration never collides
        // with an earlier one.
        val email = "ann-${UUID.randomUUID()}@example.com"
        val registered = apis.signUp(email, "password1")
        // AuthInterceptor sends the stored token: accounts answers for this user.
        assertEquals(email, apis.user.getAccountDetails().blockingGet().email)

        // A taken email and a short password come back as field errors.
        val refused = assertThrows(HttpException::class.java) {
            apis.auth.registerUser(RegisterRequest("Ann", "Lee", email, "short")).blockingGet()
        }
        // Both field errors arrive in one response: the sign-up above has already taken the email,
        // and "short" is below the password length.
        assertEquals(setOf("email", "password"), apis.errorOf(refused).errors.map { it.field }.toSet())

        val loggedIn = apis.auth.loginUser(LoginRequest(email, "password1")).blockingGet()
        assertEquals(registered.user.userId, loggedIn.user.userId)
        // Logging in issues a token different from the one returned at registration.
        assertNotEquals(registered.token, loggedIn.token)
        val wrong = assertThrows(HttpException::class.java) { apis.auth.loginUser(LoginRequest(email, "password2")).blockingGet() }
        // A wrong password is answered with a 400, not a 401.
        assertEquals(400, wrong.code())

        // Logging out ends the token's session.
        apis.auth.logoutUser().blockingAwait()
        val loggedOut = assertThrows(HttpException::class.java) { apis.user.getAccountDetails().blockingGet() }
        assertEquals(401, loggedOut.code())
    }

    @Test
    fun attractionsOfACityPageByPage() {
        val london = londonId()
        // Two pages of size 4: the first has no previous link and the second has no next link, so
        // the city's attractions fit in exactly these two pages.
        val first = apis.content.getAttractions(page = 1, size = 4, cityId = london).blockingGet()
        val second = apis.content.getAttractions(page = 2, size = 4, cityId = london).blockingGet()
        assertNull(first.previous)
        assertNotNull(first.next)
        assertNotNull(second.previous)
        assertNull(second.next)
        val all = first.results!! + second.results!!
        // Together the two pages hold exactly count items, no id appears twice, and every item
        // belongs to London.
        assertEquals(first.count, all.size)
        assertEquals(all.size, all.map { it.id }.toSet().size)
        assertTrue(all.all { it.city?.id == london })
    }

    @Test
    fun bookASlotThenFindItInHistory() = runBlocking {
        apis.signUp()
        val wallet = apis.fundWallet(kredits = 100, adults = 2)
        val venue = apis.content.getAttractions(cityId = londonId()).blockingGet().results!!.first { it.isBookable }
        val days = apis.booking.getBookingInfo(venue.id, 2, 0, null, 60).availableDays
        // The day and the slot are chosen the same way, so the slot picked below is available and
        // accepts a quantity of 2.
        val day = days.first { day -> day.timeSlots.any { it.isAvailable && 2 in it.validQuantities } }
        val slot = day.timeSlots.first { it.isAvailable && 2 in it.validQuantities }

        val booked = apis.booking.bookVenue(
            BookingRequest(day.date, "Ann", slot.time, 2, slot.type, slot.performanceId, venue.id, 0, slot.priceBand)
        )

        val history = apis.booking.getBookingHistorySingle().blockingGet()
        assertEquals(listOf(booked.bookingId), history.map { it.bookingId })
        assertEquals(venue.id, history[0].venue.id)
        // The booking's date and slot parse with the app's format.
        assertNotNull(history[0].bookingDateTime)
        // Booking for two costs twice the venue's adult price. For example, with 100 kredits and
        // an adultCost of 12, the balance left would be 76.
        assertEquals(wallet.kreditBalance - 2 * venue.adultCost, apis.user.getUserWallet()!!.kreditBalance)
    }

    @Test
    fun redeemAtAnAttractionSpendsKredits() = runBlocking {
        apis.signUp()
        val wallet = apis.fundWallet(kredits = 30, adults = 1, children = 1)
        val venue = apis.content.getAttractions(cityId = londonId()).blockingGet().results!!.first { it.canBeVisited }
        // The balance check below charges this visit one adult cost and one child cost.
        val visit = RedeemRequest(wallet.id, 1, 1, null)

        val redeemed = apis.user.redeemAttraction(venue.id, visit).blockingGet()

        assertEquals(venue.id, redeemed.primaryRedemptionId)
        // parseDateTime throws if created is not in the app's ISO format; that throw is the whole
        // check.
        DateFormats.isoDateFormat.parseDateTime(redeemed.created)
        val left = wallet.kreditBalance - venue.adultCost - venue.childCost
        assertEquals(left, apis.user.getUserWallet()!!.kreditBalance)
        assertEquals(listOf(redeemed.id), apis.user.getRedemptions().blockingGet().results.map { it.id })

        // A visit that costs more than the kredits left is refused and spends nothing.
        assertTrue(venue.adultCost + venue.childCost > left)
        // The same visit again costs more than is left, so the call must fail and the balance must
        // stay unchanged.
        assertThrows(HttpException::class.java) { apis.user.redeemAttraction(venue.id, visit).blockingGet() }
        assertEquals(left, apis.user.getUserWallet()!!.kreditBalance)
    }
}
