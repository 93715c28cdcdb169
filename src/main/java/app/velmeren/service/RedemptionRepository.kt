/*
 * Wraps the user and booking APIs with a 24 hour wallet cache, a redemptions cache, a local
 * activation store and two event streams. A successful redeem clears both caches and starts a
 * delayed timer that later emits a Used state on redemptionEvents. getRedemptions starts the same
 * timer for unexpired items, and the shared pendingRedeems map keeps one timer per id. A logout
 * seen from authService clears both caches and the activation store. Adding or deleting an
 * activation pushes a RedemptionChange onto variableEvents, which is also handed to
 * redemptionsCache as its refreshEvents.
 */
package app.velmeren.service

import android.annotation.SuppressLint

import com.velmeren.api.UserApi
import com.velmeren.api.v2.booking.BookingApi
import com.velmeren.core.redemption.RedemptionState

import app.model.RedeemablePass
import app.model.RedeemedItem
import app.model.User

import app.subjects.EventSubject

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.Observable

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import app.prefs.KochavaStore
import app.prefs.UserStore
import app.repository.ItemRepository
import app.analytics3.EventTracker
import app.log.Logger
import app.rx.RedemptionChange
import app.schedulers.SchedulersProvider
import app.redemption2.asyncResult
import app.store.validityPeriod
import app.wallet.model.UserWallet
import app.wallet.model.UserWalletPeople
import activation.ActivationEntity
import wallet.redeem.RedeemRequest
import paging.RedemptionsResponse
import booking.BookingResponse
import app.pricing.MoneyParser
import app.pricing.PriceCalculator
import org.joda.time.DateTimeUtils
import app.result.Outcome

/**
 * Subscribes to login state as soon as it is constructed, so it should be created once and outlive
 * its callers.
 */
class RedemptionRepository(
    private val bookingApi: BookingApi,
    private val userApi: UserApi,
    private val userStore: UserStore,
    private val authService: AuthService,
    private val activationsDao: ItemRepository,
    private val kochavaStore: KochavaStore,
    private val analyticsProvider: EventTracker,
    private val schedulersProvider: SchedulersProvider,
) {
    /**
     * Pairs of redeemId and state, emitted only by completeRedeem and exposed through
     * getRedemptionEvents.
     */
    private val redemptionEvents: EventSubject<Pair<String, RedemptionState>> = EventSubject.create()
    /**
     * addActivation emits the new entity here and deleteActivation emits a change holding null.
     */
    private val variableEvents: EventSubject<RedemptionChange<*>> = EventSubject.create()
    /**
     * 86400000 ms is 24 hours.
     */
    private val walletCache: RedemptionChange<Any> = RedemptionChange(cacheDuration = 86400000L)
    private val redemptionsCache: RedemptionChange<List<RedeemedItem>> = RedemptionChange(
        refreshEvents = variableEvents,
    )
    /**
     * Holds ids whose delayed completion is scheduled. trackRedeem and getRedemptions write from
     * the caller's thread and completeRedeem removes on the io scheduler, so the map must be
     * concurrent.
     */
    private val pendingRedeems = ConcurrentHashMap<String, Boolean>()

    init {
        subscribeToAuth()
    }

    // ── Auth cache invalidation ────────────────────────────────────────────────

    @SuppressLint("CheckResult")
    private fun subscribeToAuth() {
        // Errors on the login stream are only logged.
        authService.observeLoggedIn()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.io())
            .subscribe(::onAuthChanged) { Logger.FOREST.error(it) }
    }

    private fun onAuthChanged(loggedIn: Boolean) {
        // Only a logout acts, so the next account starts with no cached wallet, no cached
        // redemptions and no local activations; a login changes nothing.
        if (!loggedIn) {
            walletCache.invalidate()
            redemptionsCache.invalidate()
            activationsDao.clear()
        }
    }

    fun isAuthenticated(): Boolean = authService.isLoggedIn()

    // ── Redemption ────────────────────────────────────────────────────────────

    fun redeem(
        isAttraction: Boolean,
        targetId: String,
        userWalletId: String,
        adultCount: Int,
        childCount: Int,
        waterballons: Int? = null,
    ): Single<RedeemedItem> {
        // A true isAttraction selects redeemAttraction and a false one selects redeemRestaurant;
        // both take the same target id and request.
        val endpoint: (String, RedeemRequest) -> Single<RedeemedItem> =
            if (isAttraction) userApi::redeemAttraction else userApi::redeemRestaurant
        // waterballons goes into kreditsQuantity and stays null unless a caller passes it.
        val request = RedeemRequest(
            userWalletId = userWalletId,
            adultQuantity = adultCount,
            childQuantity = childCount,
            kreditsQuantity = waterballons,
        )
        // The side effects run only on success, so a failed redeem leaves both caches as they
        // were.
        return endpoint(targetId, request).doOnSuccess(::onRedeemSuccess)
    }

    private fun onRedeemSuccess(response: RedeemedItem) {
        walletCache.invalidate()
        redemptionsCache.invalidate()
        // created and validityPeriod together decide when the Used event fires.
        trackRedeem(response.redeemId, response.created, response.validityPeriod)
    }

    // Reports the redemption as used five seconds after the given period has passed.
    private fun trackRedeem(redeemId: String, activatedOn: String, redemptionTimeout: Long) {
        // The id is flagged before the delay starts, so a getRedemptions refresh during the wait
        // sees it as pending. The delay runs to 5000 ms past the window's end, counted from
        // activatedOn: a validityPeriod of 60000 begun 20000 ms ago fires after 45000 ms.
        pendingRedeems[redeemId] = true
        // The delay waits on RxJava's default computation scheduler, and observeOn moves
        // completeRedeem onto io.
        Completable.complete()
            .delay(MoneyParser.parse(activatedOn).plus(redemptionTimeout).millis - DateTimeUtils.currentTimeMillis() + 5000L, TimeUnit.MILLISECONDS)
            .observeOn(schedulersProvider.io())
            .subscribe { completeRedeem(redeemId, activatedOn) }
    }

    private fun completeRedeem(redeemId: String, activatedOn: String) {
        // The id is removed before the event goes out, so the map only ever holds redemptions that
        // are still waiting.
        pendingRedeems.remove(redeemId)
        redemptionEvents.onNext(Pair(redeemId, RedemptionState.Used(redeemId, activatedOn)))
    }

    /**
     * The user's adult and child pass credits, up to 1,000 in one page.
     */
    fun getPasses(): Single<List<RedeemablePass>> =
        userApi.getPasses(page = 1, size = 1_000, isAdult = null).map { it.results }

    // ── Wallet ────────────────────────────────────────────────────────────────

    /**
     * Read through the 24 hour wallet cache, which a redeem, a wallet update and a logout clear.
     */
    fun getUserWalletMaybe(): Maybe<UserWallet> =
        walletCache.fetch { userApi.getUserWalletMaybe().toSingle() }.toMaybe()

    /**
     * A user without a wallet gets an empty UserWallet.
     */
    suspend fun getUserWallet(): UserWallet = userApi.getUserWallet() ?: UserWallet()

    /**
     * If the update throws, the cache is not cleared. After a success, the next getUserWalletMaybe
     * goes back to the API.
     */
    suspend fun updateWallet(walletId: String, adultCount: Int, childCount: Int): UserWalletPeople =
        userApi.updateUserWallet(walletId, UserWalletPeople(adultCount, childCount))
            .also { walletCache.invalidate() }

    /**
     * An empty Maybe turns into a NoSuchElementException in toSingle, so a missing wallet and a
     * failed request both end up as an empty UserWallet.
     */
    suspend fun getUserWalletOrDefault(): Outcome<UserWallet> =
        asyncResult(getUserWalletMaybe().toSingle().onErrorReturn(::defaultWalletOnError))

    private fun defaultWalletOnError(it: Throwable): UserWallet = UserWallet()

    // ── Activations ───────────────────────────────────────────────────────────

    fun getActivations(): Single<List<ActivationEntity>> = activationsDao.observeItems()

    /**
     * The defaults describe a plain venue activation with no booking and no kredits.
     */
    fun addActivation(
        bookingId: String? = null,
        isBooking: Boolean = false,
        bookingName: String = "",
        bookingWhen: String = "",
        noKredits: Int = 0,
        venueId: String,
        venueType: String,
        userWalletId: String,
        adultCount: Int,
        childCount: Int,
    ): Single<ActivationEntity> {
        val activationEntity = ActivationEntity(
            bookingId = bookingId,
            bookingName = bookingName,
            isBooking = isBooking,
            bookingWhen = bookingWhen,
            noKredits = noKredits,
            venueId = venueId,
            venueType = venueType,
            userWalletId = userWalletId,
            adultQuantity = adultCount,
            childQuantity = childCount,
        )
        // The store write is deferred until subscription. The entity is emitted after the write,
        // and then variableEvents is notified.
        return Completable.fromCallable { activationsDao.addItem(activationEntity) }
            .toSingleDefault(activationEntity)
            .doOnSuccess { variableEvents.onNext(RedemptionChange(activationEntity)) }
    }

    /**
     * Nothing is removed until the Completable is subscribed.
     */
    fun deleteActivation(activationId: String): Completable =
        Completable.fromCallable { deleteActivationLocal(activationId) }

    private fun deleteActivationLocal(activationId: String) {
        activationsDao.removeItem(activationId)
        variableEvents.onNext(RedemptionChange(null))
    }

    // ── Bookings ──────────────────────────────────────────────────────────────

    fun getBookingHistory(): Single<List<BookingResponse>> = bookingApi.getBookingHistorySingle()

    /**
     * Passed straight through to the API, with no cache to clear.
     */
    fun cancelBooking(bookingId: String): Completable = bookingApi.cancelBooking(bookingId)

    // ── Account / redemptions ─────────────────────────────────────────────────

    fun getAccountDetails(): Single<User> = userApi.getAccountDetails()

    /**
     * Reads the locally stored profile without a network call.
     */
    fun getCachedAccount(): User? = userStore.getUserProfile()

    /**
     * A failed request emits its error and never reaches the scheduling step.
     */
    fun getRedemptions(): Single<List<RedeemedItem>> = redemptionsCache.fetch {
        userApi.getRedemptions()
            .map(::extractRedemptions)
            .doOnSuccess { redemptions ->
                redemptions.forEach { redemption ->
                    val isExpired = PriceCalculator.hasExpired(
                        MoneyParser.parse(redemption.created),
                        redemption.validityPeriod,
                    )
                    // putIfAbsent claims the id in one atomic step. For example, an item redeemed
                    // this session is already in the map from onRedeemSuccess, so it gets no
                    // second timer. Expired items are never scheduled.
                    if (!isExpired && pendingRedeems.putIfAbsent(redemption.redeemId, true) == null) {
                        trackRedeem(redemption.redeemId, redemption.created, redemption.validityPeriod)
                    }
                }
            }
    }

    /**
     * A null results list becomes an empty list.
     */
    private fun extractRedemptions(it: RedemptionsResponse<RedeemedItem>): List<RedeemedItem> = it.results.orEmpty()

    // ── Preferences ───────────────────────────────────────────────────────────

    fun setMarketingOptIn(value: Boolean) = userStore.setHasSeenOnboarding(value)

    /**
     * Stored under UserStore's home-video flag and read back by isAnalyticsOptedOut.
     */
    fun setAnalyticsOptOut(value: Boolean) = userStore.setHomeFirstTimeVideoPresented(value)

    /**
     * Reads the same onboarding flag that setMarketingOptIn writes.
     */
    fun isMarketingOptedIn(): Boolean = userStore.hasSeenOnboarding()

    fun isAnalyticsOptedOut(): Boolean = userStore.isHomeFirstTimeVideoPresented()

    // ── Observables ───────────────────────────────────────────────────────────

    fun getRedemptionEvents(): Observable<Pair<String, RedemptionState>> = redemptionEvents

    /**
     * Returned typed as an Observable, so callers can subscribe but not emit.
     */
    fun getVariableEvents(): Observable<RedemptionChange<*>> = variableEvents
}
