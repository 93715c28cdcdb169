/*
 * Backs a screen for buying kredits. It turns the chosen adult and child counts, the fetched card
 * and wallet, the selected pack index and an optional promo code into LiveData for display, then
 * turns a checkout into a cart on the server. The counts, pack index and promo code are
 * MutableStateFlows that the public functions change, and chains of combine derive packs, selected
 * kredits, cost, discount and total from them. Failures from any fetch or call go out as Error
 * events on a shared flow the screen collects. Checkout reads current LiveData values, creates a
 * cart, and then either pays with no card when the total is zero or hands over to card payment
 * through a GoToCardPayment event.
 */
package com.velmeren.v2.buy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.velmeren.service.ContentService
import app.velmeren.service.RedemptionRepository
import app.model.CardPaymentResponse
import app.model.CartData
import app.model.CartResponse
import app.model.PromoCodeResponse
import app.redemption2.UpdateUserWalletPeopleUseCase
import app.redemption2.asyncResult
import app.selection.ErrorHandler
import app.selection.ResultWrapper
import app.store.UserVelmerenCardStore
import cart.CartRequestDto
import com.velmeren.R
import com.velmeren.core.purchase.CardPaymentScreenData
import com.velmeren.core.purchase.PurchaseCreditContract.Screen.CartInfo
import com.velmeren.core.purchase.PurchaseCreditContract.Screen.PromoInfo
import com.velmeren.core.v2.OrderConfirmationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * The screen state decides which sections show. In ADD_KREDITS it also makes the person counts
 * come from the wallet instead of the local counters.
 */
class BuyKreditsViewModel(
    private val screenState: BuyKreditsFragment.ScreenState,
    private val initialKredits: Int,
    private val userService: RedemptionRepository,
    private val contentService: ContentService,
    private val userVelmerenCardStore: UserVelmerenCardStore,
    private val updateUserWalletPeopleUseCase: UpdateUserWalletPeopleUseCase,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    companion object {
        /**
         * initialKredits arrives as a Long, and toInt keeps only its low 32 bits, so values
         * outside the Int range wrap.
         */
        fun provideFactory(assistedFactory: AssistedFactory, screenState: BuyKreditsFragment.ScreenState,
                           initialKredits: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(
                    screenState,
                    initialKredits.toInt()
                ) as T
        }
    }

    interface AssistedFactory {
        fun create(screenState: BuyKreditsFragment.ScreenState, initialKredits: Int): BuyKreditsViewModel
    }

    /**
     * ADD_KREDITS gets its own title, and every other state shares the second label.
     */
    val titleRes: Int =  when(screenState) {
        BuyKreditsFragment.ScreenState.ADD_KREDITS -> R.string.buy_kredits_kredits_label
        else -> R.string.buy_kredits_kredits_label_new
    }

    // display flags
    val showPeopleSection = screenState != BuyKreditsFragment.ScreenState.ADD_KREDITS // persons section maybe not applicable
    val showKreditsSection = screenState != BuyKreditsFragment.ScreenState.ADD_PEOPLE // kredits section maybe not applicable
    /**
     * True when adding a preset amount of kredits to an existing package: the amount is fixed.
     */
    val kreditsPreset = screenState == BuyKreditsFragment.ScreenState.ADD_KREDITS && initialKredits > 0

    // Keeto Card
    private val velmerenCardFlow = flow {
        // This is a cold flow, so each collector, including each combine below that reads it,
        // calls fetchCard anew. On failure nothing is emitted, so every flow combined with the
        // card stays without a value and the error is sent as an event instead.
        when(val result = userVelmerenCardStore.fetchCard()) {
            is ResultWrapper.Success -> emit(result.value)
            is ResultWrapper.Failure -> eventChannel.emit(Event.Error(errorHandler.toUserMessage(result.exception)))
        }
    }
    val velmerenCard = velmerenCardFlow.asLiveData()

    // User wallet
    private val userWalletFlow = flow {
        // This follows the card flow's pattern. A failed wallet fetch emits no wallet, which
        // leaves personCountFlow and kreditPacksFlow without values, because combine waits until
        // every source has emitted.
        when(val result = userService.getUserWalletOrDefault()) {
            is ResultWrapper.Success -> emit(result.value)
            is ResultWrapper.Failure -> eventChannel.emit(Event.Error(errorHandler.toUserMessage(result.exception)))
        }
    }
    val userWallet = userWalletFlow.asLiveData()

    // Adult count, Children Count, Plus & Minus buttons for adult/children count
    private val adultCount = MutableStateFlow(0)
    /**
     * Both counters start at zero, and only the increment and decrement functions change them.
     */
    private val adultCountLive = adultCount.asLiveData()
    private val childCount = MutableStateFlow(0)
    private val childCountLive = childCount.asLiveData()

    // PLUS stays enabled while the own count is below 10 and the total count is at most 20
    val adultCountData: LiveData<Int> = adultCountLive
    val hasAdults: LiveData<Boolean> = adultCount.map { it > 0 }.asLiveData()
    /**
     * Example: 3 adults and 17 children total 20, so plus stays enabled, while 18 children turn it
     * off. incrementAdultCount itself checks no bound.
     */
    val adultPlusEnabled: LiveData<Boolean> = combine(adultCount, childCount) { adults, children ->
        adults < 10 && (adults + children <= 20)
    }.asLiveData()

    val childCountData: LiveData<Int> = childCountLive
    val hasChildren: LiveData<Boolean> = childCount.map { it > 0 }.asLiveData()
    /**
     * This mirrors adultPlusEnabled, with the child count as the one capped at 10.
     */
    val childPlusEnabled: LiveData<Boolean> = combine(childCount, adultCount) { children, adults ->
        children < 10 && (adults + children <= 20)
    }.asLiveData()

    // Person count
    private val personCountFlow = combine(adultCount, childCount, userWalletFlow) { adults, children, wallet ->
        if (screenState == BuyKreditsFragment.ScreenState.ADD_KREDITS)
            // In ADD_KREDITS the people already on the wallet count, and the local counters are
            // ignored.
            wallet.adultQuantity + wallet.childQuantity
        else
            adults + children
    }

    // kredit packs, a 1 to 5 list of multiples of this range:
    // (adults * keeto_company_kredits + children * keeto_personal_kredits) + (0..4) * 5 * (adults + children)
    private val kreditPacksFlow = combine(velmerenCardFlow, adultCount, childCount, userWalletFlow) { velmerenCard, adults, children, wallet ->
        val keetoCompany = velmerenCard.adultKreditCount
        val keetoPersonal = velmerenCard.childKreditCount

        // for adding kredits to an existing package
        val actualAdults = if (screenState == BuyKreditsFragment.ScreenState.ADD_KREDITS) wallet.adultQuantity else adults
        val actualChildren =  if (screenState == BuyKreditsFragment.ScreenState.ADD_KREDITS) wallet.childQuantity else children

        // Example: 2 adults at 10 kredits and 1 child at 5 give 25, and 3 persons give steps of
        // 15, so the packs are 25, 40, 55, 70, 85. With no persons all five packs are 0.
        val totalKredits = actualAdults * keetoCompany + actualChildren * keetoPersonal
        val persons = actualAdults + actualChildren
        val kreditPerIncrement = persons * 5

        (0..4).map { totalKredits + it * kreditPerIncrement }.toList()
    }
    val kreditPacks =  kreditPacksFlow.asLiveData()

    // index for selected kredit packs, default to first item
    private val kreditsCount = MutableStateFlow(0)
    // selected kredits count
    private val kreditsCountFlow = combine(kreditPacksFlow, kreditsCount, personCountFlow) { kreditPacks, kreditsIndex, count ->
        if (screenState == BuyKreditsFragment.ScreenState.ADD_KREDITS && initialKredits > 0)
            // A preset amount from the caller wins over any pack choice. Otherwise the index set
            // by setKreditsCount picks one of the five packs, so it must stay within 0 to 4 or the
            // list lookup throws.
            initialKredits
        else if (count == 0)
            // No persons means nothing to buy, whatever pack index is selected.
            0
        else
            kreditPacks[kreditsIndex]
    }
    val kreditsCountData: LiveData<Int> = kreditsCountFlow.asLiveData()
    val hasPersons: LiveData<Boolean> = personCountFlow.map { it > 0 }.asLiveData()

    /**
     * Unlike the asLiveData values above, this holds initialKredits at once, without needing an
     * observer.
     */
    val initialKreditsCount: LiveData<Int> = MutableLiveData(initialKredits)

    // cost of the added kredits alone
    private val kreditsCostFlow = combine(kreditsCountFlow, velmerenCardFlow) { kredits, velmerenCard ->
        kredits * velmerenCard.kreditCost
    }
    val kreditsCost = kreditsCostFlow.asLiveData()

    // promo code for the transaction
    private val promoCodeState = MutableStateFlow<PromoCodeResponse?>(null)

    // discount given by the promo code
    private val promoCodeCostFlow = combine(promoCodeState, kreditsCostFlow) { promoCode, kreditsCost ->
        val benefit = promoCode?.benefits?.firstOrNull()

        // Only the first benefit counts. For a percentage, a value of 10 on a cost of 200 gives
        // 20. Any other type is taken as a fixed amount, whatever the cost.
        if (benefit == null) {
            0f
        } else if (benefit.benefitType == "Percentage") {
            benefit.value * kreditsCost / 100
        } else {
            benefit.value
        }
    }

    val promoCodeCost: LiveData<Float> = promoCodeCostFlow.asLiveData()

    // promo text
    val promoCodeText: LiveData<String?> = promoCodeState.map { it?.code }.asLiveData()

    // has promo code
    val hasPromoCode = promoCodeState.map { it != null }.asLiveData()

    // total cost for the multiple of kredits, never below zero
    private val totalTransactionCost = combine(kreditsCostFlow, promoCodeCostFlow) { kreditsCost, promoCodeCost ->
        max(0f, kreditsCost - promoCodeCost)
    }

    /**
     * Example: a fixed discount of 30 on a cost of 20 gives max(0, -10) = 0, which sends checkout
     * down the no-payment path.
     */
    val totalCost: LiveData<Float> = totalTransactionCost.asLiveData()

    /**
     * This is derived from the LiveData rather than the flow, so it only updates while
     * kreditsCountData is being fed by an observer.
     */
    val hasKreditsCount = kreditsCountData.map { it > 0 }

    /**
     * Set true once checkout passes the authentication check, and set false on each path that then
     * ends the checkout, including errors.
     */
    val loading = MutableLiveData(false)

    // Other events
    sealed class Event {
        // Sent after a zero-cost checkout and the wallet update both succeed.
        data class DiscountedPaymentSuccessful(val orderData: OrderConfirmationData) : Event()

        data class Error(val message: String) : Event()

        /** Person jouney checkout blocked for unregistered user **/
        object CheckoutBlocked: Event()

        /**
         * Manually add or reduce adult and children count
         * **/
        object ToggleDropDown: Event()

        /** select credit card payment output data**/
        data class GoToCardPayment(val cardPaymentScreenData: CardPaymentScreenData): Event()
    }

    /**
     * With no replay and no buffer, an event emitted while nobody collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val eventChannel = MutableSharedFlow<Event?>()
    val events: Flow<Event?> = eventChannel

    /** Raise this event when user add the adult count **/
    fun incrementAdultCount() {
        // Each change to a counter re-runs every combine that reads it, so packs, selected kredits
        // and costs update together.
        adultCount.value = adultCount.value + 1
        toggleDropDown()
    }

    /** Raise this event when user remove the adult count **/
    fun decrementAdultCount() {
        // The count stops at zero. The drop-down event is raised only while some adults remain, so
        // removing the last one does not send it.
        if (adultCount.value > 0) {
            adultCount.value = adultCount.value - 1

            if (adultCount.value > 0)
                toggleDropDown()
        }
    }

    /** Raise this event when user add the children count **/
    fun incrementChildCount() {
        childCount.value = childCount.value + 1
        toggleDropDown()
    }

    /** Raise this event when user remove the children count **/
    fun decrementChildCount() {
        if (childCount.value > 0) {
            childCount.value = childCount.value - 1

            if (childCount.value > 0)
                toggleDropDown()
        }
    }

    /** Raise this event when user select different Kredits quantity **/
    fun setKreditsCount(count: Int) {
        // This stores an index into kreditPacks, not an amount of kredits.
        kreditsCount.value = count
    }

    /** Removes the applied promo code */
    fun clearPromoCode() {
        promoCodeState.value = null
    }

    /** Looks up the promo code and applies it when found */
    fun searchPromoCode(promoCodeQuery: String) {
        // A code that is found replaces any earlier one. A failure keeps the current code and
        // sends an Error event.
        viewModelScope.launch {
            when(val result = asyncResult(contentService.searchPromoCode(promoCodeQuery))) {
                is ResultWrapper.Success -> promoCodeState.value = result.value
                is ResultWrapper.Failure -> eventChannel.emit(Event.Error(errorHandler.toUserMessage(result.exception)))
            }
        }
    }

    fun checkout() {
        // velmerenCard and kreditsCountData come from asLiveData and hold a value only after being
        // observed. The screen must observe them before calling checkout, or the throws below
        // fire.
        viewModelScope.launch {
            // Unauthenticated users get CheckoutBlocked and no cart is made, and loading is never
            // touched in that case.
            if (!userService.isAuthenticated()) {
                eventChannel.emit(Event.CheckoutBlocked)
                return@launch
            }

            loading.value = true

            // The promo is sent by id, and with no promo the list is empty.
            val code = promoCodeState.value?.id

            // ADD_KREDITS sends null person quantities, so only kredits are added to the existing
            // package. The other states send the current counter values.
            val cartRequestDto = CartRequestDto(
                promoCodes = if (code != null)
                    listOf(code)
                else
                    listOf(),
                cartLines = listOf(
                    CartData(
                        velmerenCardId = velmerenCard.value?.id ?: throw IllegalStateException("Velmeren card is required"),
                        velmerenKreditQuantity = kreditsCountData.value ?: throw IllegalStateException("Kredits count needs to be greater then 0"),
                        adultQuantity = if (screenState == BuyKreditsFragment.ScreenState.ADD_KREDITS)
                            null
                        else
                            adultCountData.value,
                        childQuantity = if (screenState == BuyKreditsFragment.ScreenState.ADD_KREDITS)
                            null
                        else
                            childCountData.value
                    )
                )
            )

            // A failed cart creation ends checkout here, with an Error event and loading reset.
            val cartResponse = when(val result = asyncResult(contentService.createCart(cartRequestDto))) {
                is ResultWrapper.Success -> result.value
                is ResultWrapper.Failure -> {
                    eventChannel.emit(Event.Error(errorHandler.toUserMessage(result.exception)))
                    loading.value = false
                    return@launch
                }
            }

            // A total of zero, or a total still null because totalCost was never observed, takes
            // the no-payment path. Any other total goes to card payment.
            if ((totalCost.value ?: 0f) == 0f)
                checkoutWithoutPayment(cartResponse)
            else
                checkoutWithPayment(cartResponse)
        }
    }

    /**
     * The emit is wrapped in a coroutine because the increment and decrement functions that call
     * this are not suspending.
     */
    private fun toggleDropDown() {
        viewModelScope.launch {
            eventChannel.emit(Event.ToggleDropDown)
        }
    }

    /**
     * Reached only after a no-card payment succeeds. The wallet's people are set from the local
     * counters before the order is reported.
     */
    private suspend fun updateUserWallet(cart: CartResponse, payment: CardPaymentResponse) {
        val cartData = cart.cartLines?.firstOrNull()

        when(val result = updateUserWalletPeopleUseCase.updateWalletPeople(adultCount.value , childCount.value)) {
            is ResultWrapper.Success -> {
                // In the order data the cart line's quantities win, and the counters fill in when
                // the line has none. Extra kredits are the adult and child extras from the payment
                // added together.
                eventChannel.emit(Event.DiscountedPaymentSuccessful(
                    OrderConfirmationData(
                        payment.orderId,
                        payment.createdAt,
                        payment.adultExtraKredits + payment.childExtraKredits,
                        cartData?.velmerenKreditQuantity ?: 0,
                        cartData?.adultQuantity ?: adultCount.value,
                        cartData?.childQuantity ?: childCount.value
                    )
                ))
            }
            is ResultWrapper.Failure -> eventChannel.emit(Event.Error(errorHandler.toUserMessage(result.exception)))
        }

        loading.value = false
    }

    /**
     * Builds the card payment screen data from the current LiveData values and sends it as an
     * event. No payment is made here.
     */
    private suspend fun checkoutWithPayment(cart: CartResponse) {
        val cartData = cart.cartLines?.firstOrNull()
        val cartId = cart.cartId
        val amount = totalCost.value ?: 0f
        val cost = kreditsCost.value ?: 0f
        // toString gives the text of these nullable values for the screen data, while amount and
        // cost fall back to 0 when unset.
        val discountCost = promoCodeCost.value.toString()
        val totalCostText = totalCost.value.toString()
        val cartInfo = CartInfo(
            discount  = discountCost,
            totalPrice = totalCostText,
            sum = totalCostText,
            currency = cart.totalAmountCurrency,
            adultQty = cartData?.adultQuantity ?: adultCount.value,
            childQty = cartData?.childQuantity ?: childCount.value,
            couponName = promoCodeState.value?.code ?: "",
            userId = userService.getCachedAccount()?.userId ?: "",
            keetoKreditAmount =  cartData?.velmerenKreditQuantity ?: 0
        )

        val promo = promoCodeState.value

        // PromoInfo reads the first benefit, the same one promoCodeCostFlow used to work out the
        // discount.
        val promoInfo = promo?.let {
            PromoInfo(
                id = it.id,
                code = it.code,
                type = it.benefits[0].benefitType,
                discount = promoCodeCost.value ?: 0.0f,
                currency = it.benefits[0].valueCurrency
            )
        }

        val paymentScreenData = CardPaymentScreenData(cartInfo, cartId, amount, cost, promoInfo)

        eventChannel.emit(Event.GoToCardPayment(cardPaymentScreenData = paymentScreenData));

        loading.value = false
    }

    private suspend fun checkoutWithoutPayment(cart: CartResponse) {
        // The cart is paid with a null card argument since nothing is owed. On success the wallet
        // update resets loading, and on failure this branch does.
        when (val result = asyncResult(contentService.processCardPayment(cart.cartId, null))) {
            is ResultWrapper.Success -> updateUserWallet(cart, result.value)
            is ResultWrapper.Failure -> {
                eventChannel.emit(Event.Error(errorHandler.toUserMessage(result.exception)))
                loading.value = false
            }
        }
    }
}
