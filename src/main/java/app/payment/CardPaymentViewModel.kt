/*
 * Runs a card checkout, from the screen data it is given to the order confirmation. loadScreenData
 * must run first to store the cart, and onCardInputChanged then rebuilds the card and its validity
 * as the user types. processPayment starts one coroutine that chains createPaymentIntent, card
 * tokenization, the card charge and the wallet update. Each step runs only when the one before
 * succeeds, and any Failure ends the chain through showError. Progress is reported through the
 * shared state: step 0 with isLoading during work, step 1 with an error message on failure.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics3.AppEvent
import app.analytics3.EventTracker
import app.analytics3.NewCart
import app.analytics3.OrderCompletedParam
import app.base2.NavigationAction
import app.cardpayment.BaseViewModel
import app.cardpayment.CardFormModel
import app.velmeren.service.CardTokenService
import app.velmeren.service.ContentService
import app.velmeren.service.RedemptionRepository
import app.log.Logger
import app.model.CardPaymentResponse
import app.redemption2.UpdateUserWalletPeopleUseCase
import app.redemption2.asyncResult
import app.schedulers.SchedulersProvider
import app.selection.ErrorHandler
import app.selection.ResultWrapper
import com.velmeren.core.purchase.CardPaymentScreenData
import com.velmeren.core.purchase.PurchaseCreditContract.Screen.CartInfo
import com.velmeren.core.v2.OrderConfirmationData
import com.stripe.android.model.Card
import com.stripe.android.model.CardBrand
import kotlinx.coroutines.launch

class CardPaymentViewModel(
    private val stripeService: CardTokenService,
    private val updateUserWalletPeopleUseCase: UpdateUserWalletPeopleUseCase,
    userService: RedemptionRepository,
    schedulersProvider: SchedulersProvider,
    private val errorHandler: ErrorHandler,
    private val contentService: ContentService,
    private val analytics: EventTracker,
    private val xtremePushManager: AnalyticsTracker,
) : BaseViewModel(errorHandler) {

    /**
     * These are lateinit, so reading one before loadScreenData has set it, or card before the
     * first onCardInputChanged, throws UninitializedPropertyAccessException.
     */
    private lateinit var cartId: String
    private lateinit var card : Card
    private lateinit var cartInfo : CartInfo
    private var amount : Float = 0f
    private var orderConfirmation: OrderConfirmationData? = null

    /**
     * This is null until the wallet update succeeds and updateUserWallet stores the confirmation.
     */
    override fun getOrderConfirmation() = orderConfirmation

    override fun loadScreenData(data: CardPaymentScreenData) {
        cartInfo = data.cartInfo
        cartId = data.cartId
        amount = data.amount
        data.totalAmount
        data.promoInfo
        // Puts the screen back on step 0 and shows the amount that was passed in.
        state = state.copy(step = 0, amount = amount)
    }

    override fun processPayment() {
        viewModelScope.launch {
            state = state.copy(step = 0, isLoading = true)
            // The intent's value is never read; only Success or Failure decides whether
            // tokenization starts.
            val intentResult = asyncResult(contentService.createPaymentIntent(cartId, null))
            when (intentResult) {
                is ResultWrapper.Success -> {
                    createStripeToken()
                }
                is ResultWrapper.Failure -> {
                    // Only this failure branch writes to the log; the other steps report failures
                    // through showError alone.
                    Logger.FOREST.error(intentResult.exception)
                    showError(errorHandler.toUserMessage(intentResult.exception))
                }
            }
        }
    }

    override fun onCardInputChanged(model: CardFormModel) {
        // The card is rebuilt on each form change, so tokenization always uses the latest input.
        card = Card.create(model.cardNumber, model.expMonth, model.expYear, model.cvc)
        val filled = model.holderName.isNotEmpty()
        // Validity needs a non-empty holder name and must also pass the card's own validation; the
        // holder name is not put into the Card.
        val valid = filled && card.validateCard()
        state = state.copy(step = 0, isValid = valid, cardLabel = cardBrandLabel(card))
    }

    private suspend fun createStripeToken() {
        // This suspends inside the coroutine launched by processPayment, so isLoading stays true
        // until a success or error branch clears it.
        val tokenResult = asyncResult(stripeService.createCardToken(card))
        when (tokenResult) {
            is ResultWrapper.Success -> processCardPayment(tokenResult.value)
            is ResultWrapper.Failure -> showError(errorHandler.toUserMessage(tokenResult.exception))
        }
    }

    private suspend fun processCardPayment(token: String) {
        val paymentResult = asyncResult(contentService.processCardPayment(cartId, token))
        when (paymentResult) {
            is ResultWrapper.Success -> {
                val payment : CardPaymentResponse = paymentResult.value
                 // This event fires as soon as the charge succeeds, before the wallet update, so
                 // it is sent even if that update later fails.
                 xtremePushManager.trackWithProperties(
                     AnalyticsEvent.ORDER_COMPLETED,
                     Pair("discount", cartInfo.discount),
                     Pair("total_price", cartInfo.totalPrice),
                     Pair("sum", cartInfo.sum),
                     Pair("currency", cartInfo.currency),
                     Pair("adult_pass_quantity", cartInfo.adultQty.toString()),
                     Pair("child_pass_quantity", cartInfo.childQty.toString()),
                     Pair("coupon_name", cartInfo.couponName),
                     Pair("user_id", cartInfo.userId),
                 )
                updateUserWallet(payment)
            }
            is ResultWrapper.Failure -> {
                showError(errorHandler.toUserMessage(paymentResult.exception))
            }
        }
    }

    private suspend fun updateUserWallet(payment: CardPaymentResponse) {
        val result = updateUserWalletPeopleUseCase.updateWalletPeople(cartInfo.adultQty, cartInfo.childQty)

        when (result) {
            is ResultWrapper.Success<*> -> {
                // The confirmation is stored before navigating, so the success screen can read it
                // through getOrderConfirmation. extraKredits adds the adult and child extras, for
                // example 3 + 2 = 5.
                setOrderConfirmation(
                    OrderConfirmationData(
                        orderId = payment.orderId,
                        orderDate = payment.createdAt,
                        extraKredits = payment.adultExtraKredits + payment.childExtraKredits,
                        velmerenKredits = cartInfo.keetoKreditAmount,
                        adultQuantity = cartInfo.adultQty,
                        childQuantity = cartInfo.childQty
                    )
                )
                postNavigationAction(NavigationAction.DisplayScreen("payment_success"))
                // On the success path, this is the only place that clears isLoading.
                state = state.copy(step = 0, isLoading = false)
                // This second analytics event is sent only after the wallet update succeeds, with
                // the prices converted to Double.
                val newCart = NewCart(
                    discount = cartInfo.discount.toDouble(),
                    totalPrice = cartInfo.totalPrice.toDouble(),
                    sum = cartInfo.sum.toDouble(),
                    currency = cartInfo.currency,
                    adultCount = cartInfo.adultQty,
                    childCount = cartInfo.childQty,
                    orderId = payment.orderId,
                )
                val orderCompletedParam = OrderCompletedParam(newCart)
                analytics.track(AppEvent.OrderCompleted(orderCompletedParam))
            }
            is ResultWrapper.Failure<*> -> {
                showError(errorHandler.toUserMessage(result.exception))
            }
        }
    }

    private fun cardBrandLabel(card: Card): String? {
        // Only the five listed brands return a non-null label; every other brand returns null.
        return when (card.brand) {
            CardBrand.MasterCard -> ""
            CardBrand.Visa -> ""
            CardBrand.AmericanExpress -> ""
            CardBrand.Discover -> ""
            CardBrand.JCB -> ""
            else -> null
        }
    }

    private fun showError(message: String) {
        // Step 1 marks the error state, and clearing isLoading ends the progress display.
        state = state.copy(step = 1, isLoading = false, errorMessage = message)
    }

    /**
     * This method is public, so code outside the payment chain can also replace the confirmation.
     */
    fun setOrderConfirmation(p: OrderConfirmationData) {
        orderConfirmation = p
    }
}
