/*
 * Builds the state of a screen for spending kredits on an attraction: adult and child counts,
 * kredit cost, money saved and which buttons are enabled. The wallet, the attraction details and
 * the card are each loaded once from services. Every derived value is a LiveData map or a Flow
 * combine over those sources plus the two mutable counts, so changing a count recomputes all of
 * them. Loading the wallet seeds the counts, and one-off events go out through a shared flow. A
 * combine emits only after all its sources have emitted, so derived values stay unset until the
 * loads finish.
 */
package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.card.KreditCard
import app.velmeren.service.ContentService
import app.velmeren.service.RedemptionRepository
import app.selection.ErrorHandler
import app.selection.ResultWrapper
import app.store.UserVelmerenCardStore
import app.util2.formatPrice
import app.wallet.model.UserWallet
import com.velmeren.R
import com.velmeren.api.entities.response.Attraction
import com.velmeren.api.entities.response.AvailabilityType
import com.velmeren.core.redemption.wrappers.RedemptionArguments
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Services are injected by Dagger; the redemption arguments are passed in per screen through the
 * assisted factory.
 */
class VisitAttractionViewModel @AssistedInject constructor(
    private val userService: RedemptionRepository,
    private val contentService: ContentService,
    private val userVelmerenCardStore: UserVelmerenCardStore,
    private val errorHandler: ErrorHandler,
    @Assisted redemptionArguments: RedemptionArguments,
) : ViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(redemptionArguments: RedemptionArguments): VisitAttractionViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory so that ViewModelProvider can build this class with its
         * arguments; modelClass is ignored, and the unchecked cast assumes the provider asks for
         * this type.
         */
        fun createFactory(
            assistedFactory: AssistedFactory,
            redemptionArguments: RedemptionArguments,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return assistedFactory.create(redemptionArguments) as T
                }
            }
        }
    }

    /**
     * One-off signals for the screen; they are not state and are not replayed.
     */
    sealed class UiEvent {
        object Visit : UiEvent()
        object BookInAdvance : UiEvent()
        data class Error(val message: String) : UiEvent()
    }

    // The attraction's name, the screen's title
    val attractionName: String = redemptionArguments.name

    // Flow for Velmeren Card
    private val velmerenCardFlow: Flow<KreditCard> = flow {
        // Emits only on success; on failure the flow completes without a value, so
        // amountSavedFlow, which combines it, never emits.
        val result = userVelmerenCardStore.fetchCard()
        if (result is ResultWrapper.Success) {
            emit(result.value)
        }
    }

    // LiveData for user wallet
    val userWallet: LiveData<UserWallet> = liveData {
        // The liveData block starts only when first observed, after construction, so adultCount,
        // childCount and eventsFlow, declared below, are already initialized when it runs.
        when (val result = userService.getUserWalletOrDefault()) {
            is ResultWrapper.Success -> {
                emit(result.value)
                // Seeds the counts with the wallet's quantities, so the starting selection equals
                // the plus-button caps. Posted: a cached wallet can resume this block inside the
                // binding's first pass, which would drop a change set there.
                adultCount.postValue(result.value.adultQuantity)
                childCount.postValue(result.value.childQuantity)
            }
            is ResultWrapper.Failure -> {
                // No wallet is emitted on failure, so every combine that uses userWallet stays
                // without a value.
                eventsFlow.emit(UiEvent.Error(errorHandler.toUserMessage(result.exception)))
            }
        }
    }

    // LiveData for attraction details
    private val attractionDetails: LiveData<Attraction> = liveData {
        // Fetched once, when first observed.
        emit(contentService.getAttractionById(attractionId = redemptionArguments.id))
    }

    // Derived LiveData properties
    val attractionTitle: LiveData<String> = attractionDetails.map {
        it.promotionText.orEmpty()
    }
    val hasTitle: LiveData<Boolean> = attractionDetails.map {
        // True only when the text is neither null nor empty.
        it.promotionText.isNullOrEmpty().not()
    }
    val adultKredits: LiveData<Int> = attractionDetails.map {
        it.adultCost
    }
    val childKredits: LiveData<Int> = attractionDetails.map {
        it.childCost
    }
    val visitButtonLabel: LiveData<Int> = attractionDetails.map {
        // Exhaustive over all three availability types with no else branch, so a new type must be
        // handled here before this compiles.
        when (it.visitAvailability) {
            AvailabilityType.VISITABLE_AND_BOOKABLE -> R.string.book_or_visit_now
            AvailabilityType.BOOKABLE_IN_ADVANCE -> R.string.book_in_advance
            AvailabilityType.VISITABLE_NOW -> R.string.visit_now
        }
    }
    val userKreditBalance: LiveData<Int> = userWallet.map { it.kreditBalance }

    // Mutable LiveData for counts
    val adultCount: MutableLiveData<Int> = MutableLiveData(0)
    val childCount: MutableLiveData<Int> = MutableLiveData(0)

    // Flow for kredits required
    private val kreditsRequiredFlow: Flow<Int> = combine(
        adultKredits.asFlow(),
        childKredits.asFlow(),
        adultCount.asFlow(),
        childCount.asFlow()
    ) { adultKredits, childKredits, adultCount, childCount ->
        (adultKredits * adultCount) + (childKredits * childCount)
    }
    /**
     * Sum of each group's per-person cost times its count, e.g. 2 adults at 3 and 1 child at 2
     * give 8.
     */
    val kreditsRequired: LiveData<Int> = kreditsRequiredFlow.asLiveData()

    // Mutable LiveData for insufficient kredits
    val insufficientKredits: MutableLiveData<Boolean> = MutableLiveData(false)

    // Flow for amount saved text
    private val amountSavedFlow: Flow<String> = combine(
        velmerenCardFlow,
        attractionDetails.asFlow(),
        adultCount.asFlow(),
        childCount.asFlow(),
        kreditsRequiredFlow
    ) { velmerenCard, bookingDetails, adultCount, childCount, kreditsRequired ->
        val adultCost = bookingDetails.adultCostValue * adultCount
        // Example: adult value 20 and child value 10 with 2 adults and 1 child give 50; a card
        // kredit cost of 5 times 8 kredits required gives 40, so 10 is saved.
        val childCost = bookingDetails.childCostValue * childCount
        val cardCost = velmerenCard.kreditCost * kreditsRequired
        val amountSaved = (adultCost + childCost) - cardCost
        // Set as a side effect on every emission; assigning value directly relies on asLiveData
        // collecting on the main thread.
        insufficientKredits.value = amountSaved > 0
        val currencyCode = bookingDetails.adultCostCurrency
        // A null currency gives an empty string, and a negative saving is shown as zero.
        val formattedAmount = currencyCode?.formatPrice(
            if (amountSaved > 0) amountSaved else 0.0F
        )
        formattedAmount.orEmpty()
    }
    val amountSavedText: LiveData<String> = amountSavedFlow.asLiveData()

    // Kredits still missing: those required less the wallet's balance
    val kreditsShortfall = kreditsRequired.map {
        // Reads the wallet's current value instead of observing it, so the balance counts as 0
        // until the wallet loads, and the result is recomputed only when kreditsRequired changes.
        it - (userWallet.value?.kreditBalance ?: 0)
    }

    // Flows for button enabled states
    val adultPlusEnabled: LiveData<Boolean> = combine(
        userWallet.asFlow(),
        adultCount.asFlow()
    ) { wallet, count ->
        count < wallet.adultQuantity
    }.asLiveData()
    /**
     * Keeps at least one person in total: 1 adult and 0 children disables it, while 1 adult and 1
     * child enables it.
     */
    val adultMinusEnabled: LiveData<Boolean> = combine(
        adultCount.asFlow(),
        childCount.asFlow()
    ) { adult, child ->
        adult > 0 && (adult + child) > 1
    }.asLiveData()
    /**
     * Caps children at the wallet's child quantity, just as the adult plus button caps adults.
     */
    val childPlusEnabled: LiveData<Boolean> = combine(
        userWallet.asFlow(),
        childCount.asFlow()
    ) { wallet, count ->
        count < wallet.childQuantity
    }.asLiveData()
    val childMinusEnabled: LiveData<Boolean> = combine(
        childCount.asFlow(),
        adultCount.asFlow()
    ) { child, adult ->
        (child > 0) && (adult + child) > 1
    }.asLiveData()
    /**
     * Needs at least one adult, and the required kredits must not exceed the kredit balance.
     */
    val actionsEnabled: LiveData<Boolean> = combine(
        adultCount.asFlow(),
        childCount.asFlow(),
        kreditsRequiredFlow,
        userWallet.asFlow()
    ) { adult, child, required, wallet ->
        adult > 0 && required <= wallet.kreditBalance
    }.asLiveData()
    /**
     * Shows exactly when the kredit condition in actionsEnabled fails.
     */
    val buyKreditsVisible: LiveData<Boolean> = combine(
        kreditsRequiredFlow,
        userWallet.asFlow()
    ) { required, wallet ->
        required > wallet.kreditBalance
    }.asLiveData()

    // SharedFlow for UI events
    private val eventsFlow = MutableSharedFlow<UiEvent>()
    /**
     * No replay or buffer: events emitted while nothing collects are dropped, and emit suspends
     * until every current collector has received the event.
     */
    val events: Flow<UiEvent> = eventsFlow

    // Increment and decrement functions
    fun incrementAdultCount() {
        // Does not check the cap itself; adultPlusEnabled bounds it. A null value stays null.
        adultCount.value = adultCount.value?.plus(1)
    }

    fun decrementAdultCount() {
        // Stops the count at zero, so it never goes negative.
        if ((adultCount.value ?: 0) > 0) {
            adultCount.value = adultCount.value?.minus(1)
        }
    }

    fun incrementChildCount() {
        childCount.value = childCount.value?.plus(1)
    }

    fun decrementChildCount() {
        if ((childCount.value ?: 0) > 0) {
            childCount.value = childCount.value?.minus(1)
        }
    }

    /**
     * Both bookable types send BookInAdvance, so only VISITABLE_NOW sends Visit. Before the
     * details load, the value is null and nothing is sent.
     */
    fun onVisit() {
        viewModelScope.launch {
            when (attractionDetails.value?.visitAvailability) {
                AvailabilityType.VISITABLE_NOW -> eventsFlow.emit(UiEvent.Visit)
                AvailabilityType.BOOKABLE_IN_ADVANCE -> eventsFlow.emit(UiEvent.BookInAdvance)
                AvailabilityType.VISITABLE_AND_BOOKABLE -> eventsFlow.emit(UiEvent.BookInAdvance)
                null -> Unit
            }
        }
    }
}
