/*
 * Runs RedemptionRepository with its real collaborators: the booking and user APIs from TestApis,
 * a UserStore and an AuthService that share TestApis' token store, and an in-memory Room cache.
 * setUp builds them in that order and replaces RxJava's computation scheduler with a
 * TestScheduler, so the expiry timer moves only when a test advances it. tearDown closes the
 * database and resets the hooks. The tests follow an activation from creation through redeem to
 * its used event, check when the cached wallet is refreshed, and check what logout clears.
 */
package app.velmeren.service

import activation.ActivationEntity
import androidx.room.Room
import app.analytics3.DefaultEventTracker
import app.prefs.SecondaryKeyValueStore
import app.prefs.SharedPrefsKeyValueStore
import app.prefs.UserStore
import app.redemption2.CreateRedemptionActivationUseCase
import app.redemption2.RedeemRedemptionUseCase
import app.schedulers.SchedulersProvider
import app.selection.ResultWrapper
import com.velmeren.api.entities.request.RegisterRequest
import com.velmeren.core.redemption.RedemptionState
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs
import com.velmeren.logic.cache.CacheDatabase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.TestApis
import java.util.UUID
import java.util.concurrent.TimeUnit

/** RedemptionRepository, AuthService and the Room cache as the program joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedemptionRepositoryTest {

    /**
     * Installed as the computation scheduler in setUp; advancing it is the only way the
     * repository's timers fire.
     */
    private val time = TestScheduler()
    private lateinit var apis: TestApis
    private lateinit var database: CacheDatabase
    private lateinit var userStore: UserStore
    private lateinit var authService: AuthService
    private lateinit var repository: RedemptionRepository

    @Before
    fun setUp() {
        // The expiry timer runs on the computation scheduler: the test moves its clock.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val context = RuntimeEnvironment.getApplication()
        apis = TestApis(context)
        userStore = UserStore(SharedPrefsKeyValueStore(context), apis.gson, apis.authStore)
        authService = AuthService(apis.auth, apis.authStore, userStore, DefaultEventTracker(""))
        // Held in memory, so each test starts with an empty cache that disappears on close.
        database = Room.inMemoryDatabaseBuilder(context, CacheDatabase::class.java).build()
        repository = RedemptionRepository(
            apis.booking, apis.user, userStore, authService, database.cacheDao(),
            SecondaryKeyValueStore(context), DefaultEventTracker(""), SchedulersProvider(),
        )
    }

    @After
    fun tearDown() {
        database.close()
        RxJavaPlugins.reset()
    }

    /**
     * Each call creates a new account and token, so calling it a second time switches the user.
     */
    private fun register() =
        authService.register(RegisterRequest("Ann", "Lee", "ann-${UUID.randomUUID()}@example.com", "password1")).blockingGet()

    /**
     * One adult at att-01, charged to the wallet id that is passed in; that wallet has to belong
     * to the current user.
     */
    private fun visit(walletId: String) = RedemptionActivationArgs(
        adultCount = 1, childCount = 0, isAttraction = true, name = "Riverside Clock Tower",
        userWalletId = walletId, targetId = "att-01", redemptionInstructions = "",
    )

    // Room refuses the main thread, which is the test's.
    private fun activations(): List<ActivationEntity> = repository.getActivations().subscribeOn(Schedulers.io()).blockingGet()

    /**
     * The cast is unchecked, so a failure result throws ClassCastException and the test fails at
     * that point.
     */
    private fun <T> ResultWrapper<T>.value(): T = (this as ResultWrapper.Success).value

    @Test
    fun activationIsStoredThenRedeemedAndUsedAfterItsValidityWindow() = runBlocking<Unit> {
        register()
        val args = visit(apis.fundWallet(kredits = 40).id)
        val activation = CreateRedemptionActivationUseCase(repository).createActivation(args).value()
        // Creating an activation stores it in the cache, and it is the only entry there.
        assertEquals(listOf(activation), activations())

        // Subscribing before the redeem ensures the used event cannot be missed.
        val events = repository.getRedemptionEvents().test()
        val redeemed = RedeemRedemptionUseCase(repository).redeem(activation.id, args).value()
        // Redeeming removes the activation from the cache.
        assertEquals(emptyList<ActivationEntity>(), activations())

        // In use for the venue's 30 minutes from its creation (a moment before the timer starts),
        // reported used 5 s after.
        time.advanceTimeBy(30 * 60_000L + 4_000L, TimeUnit.MILLISECONDS)
        // 30 × 60,000 + 4,000 = 1,804,000 ms is still one second short of the used event.
        events.assertNoValues()
        time.advanceTimeBy(1_000L, TimeUnit.MILLISECONDS)
        // The extra second reaches the event. awaitCount waits for it because it can arrive on
        // another thread.
        events.awaitCount(1).assertValue(redeemed.redeemId to RedemptionState.Used(redeemed.redeemId, redeemed.created))
    }

    @Test
    fun redeemingSpendsKreditsAndRefreshesTheCachedWallet() {
        register()
        val wallet = apis.fundWallet(kredits = 40)
        // The first read fetches the 40-kredit wallet and caches it.
        assertEquals(40, repository.getUserWalletMaybe().blockingGet().kreditBalance)
        // Kredits bought behind the repository's back stay unseen while the wallet is cached.
        apis.fundWallet(kredits = 10)
        assertEquals(40, repository.getUserWalletMaybe().blockingGet().kreditBalance)

        // A refused redeem (two adults, the wallet has one) spends nothing and keeps the cache.
        repository.redeem(true, "att-01", wallet.id, 2, 0).test().assertError(Exception::class.java)
        // After the refused redeem the cache is untouched: it still shows 40, although the server
        // now holds 50.
        assertEquals(40, repository.getUserWalletMaybe().blockingGet().kreditBalance)

        // An adult at the clock tower costs 12 kredits.
        repository.redeem(true, "att-01", wallet.id, 1, 0).blockingGet()
        // A successful redeem makes the repository fetch again, which picks up the 10 it had not
        // seen: 40 + 10 − 12 = 38.
        assertEquals(50 - 12, repository.getUserWalletMaybe().blockingGet().kreditBalance)
    }

    @Test
    fun logOutClearsTheTokenTheUserTheActivationsAndTheWallet() = runBlocking<Unit> {
        register()
        val firstWallet = apis.fundWallet(kredits = 40)
        assertEquals(firstWallet.id, repository.getUserWalletMaybe().blockingGet().id)
        CreateRedemptionActivationUseCase(repository).createActivation(visit(firstWallet.id)).value()
        assertEquals(1, activations().size)

        authService.logout().blockingAwait()
        // blockingAwait returns only after logout completes, so the token and the profile are
        // already gone here.
        assertNull(apis.authStore.getAuthToken())
        assertNull(userStore.getUserProfile())
        // The repository clears on the io scheduler.
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 20 ms for up to 30 s, because the clearing runs on another thread.
        while (activations().isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(activations().isEmpty())

        // The next account does not see the last one's cached wallet.
        register()
        // A different wallet id shows that the cache was emptied rather than served to the new
        // user.
        assertNotEquals(firstWallet.id, repository.getUserWalletMaybe().blockingGet().id)
    }
}
