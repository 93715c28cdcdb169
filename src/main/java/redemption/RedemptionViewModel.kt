/*
 * Drives one redemption screen. It holds the current RedemptionState in a state flow and derives
 * display LiveData from it: status text, hint, used code and visibility flags. The action button
 * moves the state forward: Inactive creates an activation, and Active redeems either a booking or
 * a plain redemption. Each success is reported to both trackers and then emits the next state.
 * Failures and dismissals go out as one-shot UiEvents on a shared flow. A repository subscription
 * started at construction moves a shown in-use visit to Used. Instances come from the assisted
 * factory with a per-screen starting state and args.
 */
package redemption

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics3.AppEvent
import app.analytics3.EventTracker
import app.analytics3.RedemptionActivationArgs as RedemptionActivationArgs2
import app.analytics3.RedemptionParam
import app.attraction4.nullIfDash
import app.booking.RedeemBookingUseCase
import app.datetime.HISTORY_DATE_FORMATTER
import app.velmeren.service.RedemptionRepository
import app.redemption2.CreateRedemptionActivationUseCase
import app.redemption2.RedeemRedemptionUseCase
import app.selection.ErrorHandler
import app.selection.ResultWrapper
import app.store.resolveCacheDuration
import booking.RedeemBookingRequest
import com.velmeren.R
import com.velmeren.core.redemption.RedemptionState
import com.velmeren.core.redemption.TicketCode
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class RedemptionViewModel @AssistedInject constructor(
    @Assisted redemptionState: RedemptionState,
    @Assisted private val redemptionArgs: RedemptionActivationArgs,
    private val createRedemptionActivationUseCase: CreateRedemptionActivationUseCase,
    private val redeemRedemptionUseCase: RedeemRedemptionUseCase,
    private val redeemBookingUseCase: RedeemBookingUseCase,
    private val userService: RedemptionRepository,
    private val errorHandler: ErrorHandler,
    private val analytics: EventTracker,
    private val xtremePushManager: AnalyticsTracker,
) : ViewModel() {

    val redemptionCode = redemptionArgs.name

    val venueName = redemptionArgs.name

    /**
     * These flags are true only for strictly positive counts, so zero and negative counts both
     * read as absent.
     */
    val hasAdultPasses = redemptionArgs.adultCount > 0
    val hasChildPasses = redemptionArgs.childCount > 0
    val hasPasses = redemptionArgs.noKredits > 0
    val passCount = redemptionArgs.noKredits

    /**
     * True only when targetCodeFormat is neither null nor empty.
     */
    val hasNote = !redemptionArgs.targetCodeFormat.isNullOrEmpty()

    /**
     * Seeded with the assisted starting state and written only inside this class. Callers read it
     * through the read-only state property.
     */
    private val mutableState = MutableStateFlow(redemptionState)

    val state: StateFlow<RedemptionState> = mutableState

    /**
     * InUse and InUseWithTickets share the in-use text. asLiveData collects the flow only while
     * the LiveData has active observers.
     */
    val statusText = state.map {
        when (it) {
            is RedemptionState.Active ->
                R.string.redemption_status_active
            is RedemptionState.InUse,
            is RedemptionState.InUseWithTickets ->
                R.string.redemption_status_in_use
            RedemptionState.Inactive ->
                R.string.redemption_status_inactive
            is RedemptionState.Used ->
                R.string.redemption_status_used
        }
    }.asLiveData()

    /**
     * Only Active has a venue-dependent hint, chosen by isAttraction. Every redeemed state gets
     * the empty-text resource.
     */
    val statusHint = state.map {
        when (it) {
            is RedemptionState.Active ->
                when {
                    redemptionArgs.isAttraction ->
                        R.string.redemption_status_hint_active
                    else ->
                        R.string.redemption_status_hint_active_restaurant
                }
            RedemptionState.Inactive ->
                R.string.redemption_status_hint_inactive
            is RedemptionState.InUse,
            is RedemptionState.Used,
            is RedemptionState.InUseWithTickets ->
                R.string.empty_text
        }
    }.asLiveData()

    /**
     * Only InUse carries a single code, shown in groups of four via formatCode. Every other state
     * yields null.
     */
    val usedCode = state.map {
        when (it) {
            is RedemptionState.InUse ->
                it.code.formatCode()
            else -> null
        }
    }.asLiveData()

    /**
     * Starts as an empty string. getNoteState returns the same instance as MutableLiveData, so a
     * caller holding it can set the note.
     */
    private val noteText = MutableLiveData("")

    private val hasNoteText = !redemptionArgs.targetCodeFormat.isNullOrEmpty()

    fun getNote(): LiveData<String> = noteText
    fun getNoteState(): MutableLiveData<String> = noteText
    fun isNoteSet(): Boolean = hasNoteText

    /**
     * hasCode applies the same nullIfDash call to purchasedReference, so it is true exactly when
     * this value is non-null.
     */
    val code: String? = nullIfDash(redemptionArgs.purchasedReference)

    val hasCode: Boolean = nullIfDash(redemptionArgs.purchasedReference) != null

    val inactiveOrActive = state.map {
        when (it) {
            RedemptionState.Inactive -> true
            is RedemptionState.Active -> true
            else -> false
        }
    }.asLiveData()

    /**
     * InUseWithTickets is excluded here because hasTickets covers it. redeemed is the union of
     * both.
     */
    val inUseOrUsed = state.map {
        when (it) {
            is RedemptionState.InUse,
            is RedemptionState.Used ->
                true
            else -> false
        }
    }.asLiveData()

    val hasTickets = state.map {
        when (it) {
            is RedemptionState.InUseWithTickets ->
                true
            else -> false
        }
    }.asLiveData()

    val redeemed = state.map {
        when (it) {
            is RedemptionState.InUse,
            is RedemptionState.Used,
            is RedemptionState.InUseWithTickets ->
                true
            else -> false
        }
    }.asLiveData()

    /**
     * Set true when redeem or activate starts and false when it finishes. It stays null until the
     * first action.
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    /**
     * A default MutableSharedFlow has no replay or buffer. An event emitted while nothing collects
     * is lost, and emit suspends until current collectors take it.
     */
    private val eventsMutable = MutableSharedFlow<UiEvent>()
    val events: Flow<UiEvent> = eventsMutable

    init {
        // The repository reports a redemption used once its validity window has passed: the visit
        // in use here then shows as used, with the expired dialog.
        viewModelScope.launch {
            // Each item pairs a redemption code with its new state, and it is matched against
            // whatever state is current at arrival.
            userService.getRedemptionEvents().asFlow().collect { (id, update) ->
                val current = mutableState.value
                // Matches the single InUse code or any ticket code. For example, with tickets A1
                // and B2, an update for B2 counts as shown, while Active or Inactive never match.
                val shown = (current as? RedemptionState.InUse)?.code == id ||
                    (current as? RedemptionState.InUseWithTickets)?.codes?.any { it.code == id } == true
                // Non-Used updates and updates for codes not on screen are ignored.
                if (update is RedemptionState.Used && shown) {
                    mutableState.emit(update)
                    // The Used state is emitted before Dismissed, so the screen already holds Used
                    // when the event arrives.
                    eventsMutable.emit(UiEvent.Dismissed)
                }
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            redemptionState: RedemptionState,
            activationArgs: RedemptionActivationArgs,
        ): RedemptionViewModel
    }

    companion object {
        /**
         * Ignores modelClass and always builds a RedemptionViewModel from the captured state and
         * args, cast to the requested type.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            redemptionState: RedemptionState,
            redemptionArgs: RedemptionActivationArgs,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(redemptionState, redemptionArgs) as T
        }
    }

    /**
     * Only Inactive and Active have an action. Any other state throws IllegalStateException
     * through error().
     */
    fun onActionClick() {
        when (mutableState.value) {
            is RedemptionState.Active ->
                redeem()
            RedemptionState.Inactive ->
                activate()
            else ->
                error("Action shouldn't be enabled in other RedemptionState-s")
        }
    }

    private fun redeem() {
        viewModelScope.launch {
            // The state is read once at launch. check throws if a redeem is started from anything
            // but Active, since activationId is only available on Active.
            val state = mutableState.value
            check(state is RedemptionState.Active)
            { "Shouldn't be able to redeem in a different state then RedeemState.Active" }

            loadingMutable.value = true

            val id = redemptionArgs.bookingId

            // The booking path needs both isBooking and a non-null bookingId. Otherwise the plain
            // redemption path runs with the activation id.
            if (redemptionArgs.isBooking && id != null) {
                // The request carries today's date, formatted with HISTORY_DATE_FORMATTER from the
                // device clock, together with a true flag.
                val currentDate = HISTORY_DATE_FORMATTER.print(Calendar.getInstance().timeInMillis)
                when (val result = redeemBookingUseCase.execute(id, RedeemBookingRequest(true, currentDate))) {
                    is ResultWrapper.Failure ->
                        eventsMutable.emit(UiEvent.Error(errorHandler.toUserMessage(result.exception)))
                    is ResultWrapper.Success -> {
                        // The activation is deleted on the IO dispatcher, and the coroutine waits
                        // for the Rx result before any tracking or state change.
                        withContext(Dispatchers.IO) {
                            userService.deleteActivation(state.activationId).await()
                        }
                        val booking = result.value
                        // Takes the first redeemId of the chosen list. The result is an empty
                        // string when the booking has no redemption, the chosen list is null or
                        // empty, or the redeemId is null.
                        val redemptionId = booking.redemption?.run {
                            // Falls back to the restaurant redemptions when there are no attraction redemptions
                            (if (attractionRedemptions.isNullOrEmpty()) restaurantRedemptions else attractionRedemptions)
                                ?.firstOrNull()?.redeemId ?: ""
                        } ?: ""

                        // Any venue that is not an attraction is reported as a restaurant.
                        val venue = when {
                            redemptionArgs.isAttraction -> "attraction"
                            else -> "restaurant"
                        }
                        // Both trackers receive the same venue, pass counts and redemption id.
                        // Pass counts go to this one as strings and to analytics as numbers.
                        xtremePushManager.trackWithProperties(
                            AnalyticsEvent.REDEMPTION,
                            "redemption_id" to redemptionId,
                            "venue_name" to redemptionArgs.name,
                            "venue_type" to venue,
                            "adult_pass_quantity" to redemptionArgs.adultCount.toString(),
                            "child_pass_quantity" to redemptionArgs.childCount.toString()
                        )
                        analytics.track(
                            AppEvent.Redemption(
                                RedemptionParam(
                                    venueName = redemptionArgs.name,
                                    venueType = venue,
                                    redemptionId = redemptionId,
                                    adultPasses = redemptionArgs.adultCount,
                                    childPasses = redemptionArgs.childCount,
                                    user = userService.getCachedAccount()
                                )
                            )
                        )

                        val tickets = booking.bookingTickets
                        // A booking with no tickets becomes a single-code InUse state. Any tickets
                        // lead to InUseWithTickets instead.
                        if (tickets.isNullOrEmpty()) {
                            val cachedUntil = booking.bookingDateTime?.toString() ?: ""

                            // Falls back to 30 * 60 * 1000 = 1,800,000 ms, which is thirty
                            // minutes. This applies when the booking has no redemption or
                            // resolveCacheDuration yields null.
                            val cacheDuration = booking.redemption?.resolveCacheDuration() ?: 30 * 60 * 1000L

                            mutableState.emit(RedemptionState.InUse(redemptionId, cachedUntil, cacheDuration))
                        } else {
                            val types = tickets.map { it.ticketType }
                            // A ticket without a barcode uses the booking's ingressoTransactionId,
                            // so several such tickets share one code.
                            val ticketCodes = tickets.map { ticket ->
                                TicketCode(ticket.barcode ?: booking.ingressoTransactionId, ticket.ticketType)
                            }

                            val cachedUntil = booking.bookingDateTime?.toString() ?: ""
                            mutableState.emit(RedemptionState.InUseWithTickets(ticketCodes, cachedUntil))
                        }
                    }
                }
            } else {
                // Redeems by activation id and the screen args. The returned code supplies both
                // the tracked redeemId and the ticket list.
                when (val result = redeemRedemptionUseCase.redeem(state.activationId, redemptionArgs)) {
                    is ResultWrapper.Failure ->
                        eventsMutable.emit(UiEvent.Error(errorHandler.toUserMessage(result.exception)))
                    is ResultWrapper.Success -> {
                        val code = result.value

                        val venue = when {
                            redemptionArgs.isAttraction -> "attraction"
                            else -> "restaurant"
                        }
                        xtremePushManager.trackWithProperties(
                            AnalyticsEvent.REDEMPTION,
                            "redemption_id" to code.redeemId,
                            "venue_name" to redemptionArgs.name,
                            "venue_type" to venue,
                            "adult_pass_quantity" to redemptionArgs.adultCount.toString(),
                            "child_pass_quantity" to redemptionArgs.childCount.toString()
                        )
                        analytics.track(
                            AppEvent.Redemption(
                                RedemptionParam(
                                    venueName = redemptionArgs.name,
                                    venueType = venue,
                                    redemptionId = code.redeemId,
                                    adultPasses = redemptionArgs.adultCount,
                                    childPasses = redemptionArgs.childCount,
                                    user = userService.getCachedAccount()
                                )
                            )
                        )

                        // Ticket codes come only from attractionRedemptions, and the redemption's
                        // created value is passed as the state's time string.
                        val tickets = code.attractionRedemptions.map { TicketCode(it.redeemId, it.ticketType) }
                        mutableState.emit(RedemptionState.InUseWithTickets(tickets, code.created))
                    }
                }
            }

            // Reached after success or failure on either path, so the spinner clears once the use
            // case returns.
            loadingMutable.value = false
        }
    }

    private fun activate() {
        viewModelScope.launch {
            loadingMutable.value = true
            // Creating the activation is what turns Inactive into Active. The returned id later
            // feeds redeem as activationId.
            when (val result = createRedemptionActivationUseCase.createActivation(redemptionArgs)) {
                is ResultWrapper.Failure ->
                    eventsMutable.emit(UiEvent.Error(errorHandler.toUserMessage(result.exception)))
                is ResultWrapper.Success -> {
                    val venue = when {
                        redemptionArgs.isAttraction -> "attraction"
                        else -> "restaurant"
                    }
                    // Activation is tracked as CREDIT_USED, without a redemption id, because none
                    // exists yet.
                    xtremePushManager.trackWithProperties(
                        AnalyticsEvent.CREDIT_USED,
                        "venue_name" to redemptionArgs.name,
                        "venue_type" to venue,
                        "adult_pass_quantity" to redemptionArgs.adultCount.toString(),
                        "child_pass_quantity" to redemptionArgs.childCount.toString(),
                    )
                    analytics.track(
                        AppEvent.CreditUsed(
                            RedemptionActivationArgs2(
                                venueName = redemptionArgs.name,
                                venueType = venue,
                                adultPasses = redemptionArgs.adultCount,
                                childPasses = redemptionArgs.childCount,
                            )
                        )
                    )

                    // The id and activationTime come from the created activation and seed the
                    // Active state that redeem requires.
                    with(result.value) {
                        mutableState.emit(RedemptionState.Active(id, activationTime))
                    }
                }
            }
            loadingMutable.value = false
        }
    }

    /**
     * Splits into groups of four. When there are more than two groups and the last is short, the
     * last two are joined. For example, ABCDEFGHIJ gives ABCD EFGHIJ, ABCDEFGHIJKL gives ABCD EFGH
     * IJKL, ABCDEF gives ABCD EF, and an empty string stays empty.
     */
    private fun String.formatCode(): String {
        val parts = this.chunked(4)
        return if (parts.size > 2 && parts.last().length != 4) {
            parts
                .subList(0, parts.size - 2)
                .joinToString(" ")
                .plus(" ")
                .plus(parts.subList(parts.size - 2, parts.size).joinToString(""))
        } else {
            parts.joinToString(" ")
        }
    }

    /**
     * One-shot screen events sent through the events flow rather than held as state. Error carries
     * a message already converted by ErrorHandler.
     */
    sealed class UiEvent {
        object Dismissed : UiEvent()
        data class Error(val message: String) : UiEvent()
        object Completed : UiEvent()
    }
}
