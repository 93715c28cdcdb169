/*
 * Drives a credit purchase screen: it loads the available passes, lets the user add and remove
 * adult or child credits and apply a promo code, then checks out. Every step rebuilds the content
 * state's type and data through updateState, and anything the view must act on goes out as a
 * navigation action. Checkout starts in showLoading, which sends a logged-out user to login; the
 * auth subscription runs it again once login succeeds. A fully discounted cart is created and paid
 * in one chain, while any other cart is created first and handed to the card payment screen with
 * the cartInfo that showLoading stored.
 */
package redemption.presenter

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import cart.CartRequestDto
import cart.CreditItemInfo
import cart.PromoCodeItemInfo
import cart.PurchaseData
import com.velmeren.core.purchase.CardPaymentScreenData
import com.velmeren.core.purchase.PurchaseCreditContract.Screen.CartInfo
import com.velmeren.core.purchase.PurchaseCreditContract.Screen.PromoInfo
import app.selection.ErrorHandler
import app.extensions.applySchedulersObservable
import app.extensions.applySchedulersSingle
import app.payment2.Clock
import io.reactivex.SingleSource
import app.log.Logger
import app.model.CardPaymentResponse
import app.model.CartData
import app.model.CartResponse
import app.model.Pass
import app.model.PassesResponse
import app.model.PromoCodeResponse
import app.model.RedeemablePass
import app.base2.NavigationAction
import app.presenter.ContentPresenter
import app.presenter.ContentState
import app.schedulers.SchedulersProvider
import app.velmeren.service.AuthService
import app.velmeren.service.ContentService
import app.velmeren.service.RedemptionRepository
import app.analytics3.AppEvent
import app.analytics3.Cart as CartParam
import app.analytics3.CheckoutParam
import app.analytics3.ChooseCreditParam
import app.analytics3.EventTracker
import app.analytics3.UserParam
import app.analytics3.Voucher

/**
 * Most tracked steps report to both trackers: analytics gets typed AppEvent objects, while
 * xtremePushManager gets string key/value pairs. onPaymentSucceeded reports only to
 * xtremePushManager.
 */
class CreditPurchasePresenter(
    private val schedulersProvider: SchedulersProvider,
    private val errorHandler: ErrorHandler,
    private val contentService: ContentService,
    private val authService: AuthService,
    private val userService: RedemptionRepository,
    private val randomIdGenerator: Clock,
    private val analytics: EventTracker,
    private val xtremePushManager: AnalyticsTracker
) : ContentPresenter(errorHandler) {

    /**
     * Set only in the non-full-discount branch of showLoading, just before createOrder subscribes.
     * openCardPayment reads it when that order returns, so it must not be read on any other path.
     */
    private lateinit var cartInfo: CartInfo
    /**
     * Holds the first pass of the passes response. It stays null until passes load with at least
     * one result, and while it is null setTitle returns without doing anything.
     */
    private var selectedPass: Pass? = null

    init {
        // Passes load as soon as the presenter is built, and the loading type is shown on
        // subscribe.
        addDisposable(
            contentService.getPasses()
                .applySchedulersSingle(schedulersProvider)
                .doOnSubscribe { showPassesLoading() }
                .subscribe(::onPassesLoaded, ::onPassesFailed)
        )

        // The auth state last set is replayed on subscribing: only a change from the state this
        // screen opened with (a login on the way to checkout) resumes checkout.
        val loggedInAtStart = authService.isLoggedIn()
        addDisposable(
            authService.observeLoggedIn()
                .skipWhile { it == loggedInAtStart }
                .applySchedulersObservable(schedulersProvider)
                .subscribe(::onAuthChanged, Logger.FOREST::error)
        )
    }

    /**
     * Type -1 is what each of the three request-loading steps sets. Their success and failure
     * handlers replace it with 0, except a passes failure, which sets Idle.
     */
    private fun showPassesLoading() {
        updateState(state.asContent().copy(type = -1))
    }

    private fun onPassesLoaded(passesResponse: PassesResponse) {

        // Starts from an empty purchase with a zero subtotal, replacing whatever data the state
        // held before.
        updateState(state.asContent().copy(type = 0, data = PurchaseData(ArrayList(), ArrayList(), 0f)))
        // Only the first pass is used; any later ones are ignored.
        passesResponse.results?.firstOrNull()?.let {
            selectedPass = it
        }
    }

    private fun onPassesFailed(error: Throwable) {
        Logger.FOREST.error(error)
        val message = errorHandler.toUserMessage(error)
        postNavigationAction(
            NavigationAction.DisplayError(message)
        )
        updateState(ContentState.Idle)
    }

    /**
     * Runs only for auth changes after the screen opened. A fresh login re-enters showLoading,
     * which now passes its login check and starts checkout, while a logout does nothing.
     */
    private fun onAuthChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            showLoading()
        }
    }

    /**
     * Used for fully discounted carts. The cart is created and then paid by processCardPayment
     * with a null second argument inside one Single, so a failure in either step reaches
     * onPaymentFailed.
     */
    private fun createCart(params: CartRequestDto) {
        addDisposable(
            contentService.createCart(params)
                .flatMap(::requestPayment)
                .doOnSubscribe { showCartLoading() }
                .applySchedulersSingle(schedulersProvider)
                .subscribe(::onPaymentSucceeded, ::onPaymentFailed)
        )
    }

    private fun requestPayment(cart: CartResponse): SingleSource<CardPaymentResponse> {
        return contentService.processCardPayment(cart.cartId, null)
    }

    private fun showCartLoading() {
        updateState(state.asContent().copy(type = -1))
    }

    /**
     * total adds up each returned pass's adult or child cost, and the reported discount is that
     * sum minus the amount charged. For example, two adult passes at 10 with payment.amount 15
     * give a total of 20 and a discount of 5.
     */
    private fun onPaymentSucceeded(payment: CardPaymentResponse) {

        updateState(state.asContent().copy(type = 0))
        // Key true holds adult passes and false holds child passes. A kind with none gives a null
        // list, whose size is sent below as the text "null".
        val passes = payment.passes?.groupBy(RedeemablePass::isAdult).orEmpty()
        var total = 0f
        payment.passes?.forEach { total += (if (it.isAdult) it.passAdultCost else it.passChildCost).toFloat() }
        val promo = state.asContent().data.promoCodeItemInfo
        var voucher: Voucher? = null
        if (promo != null) {
            voucher = Voucher(
                code = promo.code,
                discount = total.minus(payment.amount.toFloat()),
                id = promo.id,
                type = promo.promoCodeDetails.benefitType
            )
        }
        val checkoutParam = CartParam(
            value = total,
            adultPasses = passes[true],
            childPasses = passes[false],
            cartId = payment.cart,
            currency = payment.currency,
            orderId = payment.orderId,
            voucher = voucher
        )

        xtremePushManager.trackWithProperties(
            event = AnalyticsEvent.ORDER_COMPLETED,
            Pair("discount",  checkoutParam.voucher?.discount.toString()),
            Pair("total_price", total.toString()),
            Pair("sum", payment.amount),
            Pair("currency", payment.currency),
            Pair("adult_pass_quantity",  checkoutParam.adultPasses?.size.toString()),
            Pair("child_pass_quantity", checkoutParam.childPasses?.size.toString()),
            Pair("coupon_name", checkoutParam.voucher?.code.toString()),
            Pair("user_id", userService.getCachedAccount()?.userId.toString())
        )

        xtremePushManager.trackWithProperties(
            event = AnalyticsEvent.CREDITS_CHOSEN,
            Pair("adult_pass_quantity",  checkoutParam.adultPasses?.size.toString()),
            Pair("child_pass_quantity", checkoutParam.childPasses?.size.toString()),
            Pair("coupon_name", checkoutParam.voucher?.code.toString()),
            Pair("user_id", userService.getCachedAccount()?.userId.toString())
        )
        // Success is shown only after both order events are tracked.
        postNavigationAction(NavigationAction.DisplayScreen("payment_success"))
    }

    private fun onPaymentFailed(error: Throwable) {
        Logger.FOREST.error(error)
        updateState(state.asContent().copy(type = 0))
        val message = errorHandler.toUserMessage(error)
        postNavigationAction(
            NavigationAction.DisplayError(message)
        )
    }

    /**
     * Used for carts that still need card payment. Only the cart is created here, and
     * onOrderCreated opens the card payment screen with its id.
     */
    private fun createOrder(params: CartRequestDto) {
        addDisposable(
            contentService.createCart(params)
                .applySchedulersSingle(schedulersProvider)
                .doOnSubscribe { showOrderLoading() }
                .subscribe(::onOrderCreated, ::onOrderFailed)
        )
    }

    private fun showOrderLoading() {
        updateState(state.asContent().copy(type = -1))
    }

    private fun onOrderCreated(cartResponse: CartResponse) {
        updateState(state.asContent().copy(type = 0))
        openCardPayment(cartResponse)
    }

    /**
     * Unlike onPassesFailed, this keeps the content state, so the chosen credits stay on screen.
     */
    private fun onOrderFailed(error: Throwable) {
        Logger.FOREST.error(error)
        val currentState = state.asContent()
        updateState(currentState.copy(type = 0))
        val message = errorHandler.toUserMessage(error)
        postNavigationAction(
            NavigationAction.DisplayError(message)
        )
    }

    /**
     * Coupon lookups use their own loading type, -2, and both coupon handlers end with type 1.
     */
    private fun showCouponLoading() {
        updateState(state.asContent().copy(type = -2))
    }

    /**
     * Only the first benefit is used, so the response needs at least one. A Percentage benefit
     * takes value percent off the subtotal, and any other type subtracts value as a fixed amount.
     * For example, a subtotal of 40 with Percentage 25 gives 40 - 10 = 30, and a fixed benefit of
     * 5 gives 35.
     */
    private fun onCouponApplied(code: PromoCodeResponse) {
        val currentState = state.asContent()
        val currentData = currentState.data
        val subtotal = currentData.subTotalAmount
        val promoObj = code.benefits[0]
        var postDiscount =
            if (promoObj.benefitType == "Percentage") subtotal - (0.01f * subtotal * promoObj.value) else {
                subtotal - promoObj.value.toFloat()
            }

        var data = currentData.copy(
            subTotalAmount = subtotal,
            subTotalPostDiscount = postDiscount,
            promoCodeItemInfo = PromoCodeItemInfo(code.id, code.code, promoObj)
        )

        updateState(currentState.copy(type = 1, data = data))

        // The same difference feeds both trackers. showLoading and openCardPayment later recompute
        // it from the stored subTotalAmount and subTotalPostDiscount.
        var discount= subtotal - postDiscount
        xtremePushManager.trackWithProperties(
            event = AnalyticsEvent.COUPON_APPLIED,
            Pair("coupon_id", code.id),
            Pair("coupon_name", code.code),
            Pair("discount", discount.toString()),
            Pair("currency", promoObj.valueCurrency),
            Pair("coupon_type", promoObj.benefitType)
        )

        val voucher = Voucher(
            code = code.code,
            discount = discount,
            id = code.id,
            type = promoObj.benefitType
        )

        analytics.track(
            event = AppEvent.CouponApplied(
                param11 = voucher,
                userParam = userService.getCachedAccount()?.let(::UserParam)
            )
        )
    }

    /**
     * Drops the promo info but leaves subTotalPostDiscount as it was. The error is logged after
     * the state update.
     */
    private fun onCouponFailed(error: Throwable) {
        val currentState = state.asContent()
        val data = currentState.data
        updateState(
            currentState.copy(
                type = 1, data = data.copy(promoCodeItemInfo = null)
            )
        )
        Logger.FOREST.error(error)
    }

    /**
     * With no promo the screen total is the subtotal. With a promo it is subTotalPostDiscount, and
     * PromoInfo carries the difference. For example, a subtotal of 40 and a post-discount total of
     * 30 give a total of 30 with a discount of 10.
     */
    private fun openCardPayment(cartResponse: CartResponse) {
        val orderSummary = state.asContent().data
        val promo = orderSummary.promoCodeItemInfo
        val param: PromoInfo?
        val total: Float
        if (promo == null) {
            param = null
            total = orderSummary.subTotalAmount
        } else {
            val discount = PromoInfo(
                promo.id, promo.code,
                promo.promoCodeDetails.benefitType,
                orderSummary.subTotalAmount - orderSummary.subTotalPostDiscount
            )
            total = orderSummary.subTotalPostDiscount
            param = discount
        }
        // cartInfo is set by showLoading before createOrder, which is the only path that leads
        // here.
        val screenModel = CardPaymentScreenData(
            cartInfo,
            cartResponse.cartId,
            total,
            orderSummary.subTotalAmount,
            param
        )
        postNavigationAction(NavigationAction.DisplayScreenWithData("card_payment", screenModel))
    }

    /**
     * Adds one credit of the given type, priced from selectedPass. "credit_adult" makes an adult
     * credit and any other value makes a child credit. The credit id comes from
     * randomIdGenerator.now().
     */
    override fun setTitle(type: String) {
        val selected = selectedPass ?: return
        val isAdult = type == "credit_adult"
        val isChild = !isAdult
        val adultPrice: Float
        val childPrice: Float
        val price: Float
        val currency: String
        if (isAdult) {
            price = selected.adultCost
            adultPrice = selected.adultCost
            childPrice = 0f
            currency = selected.adultCostCurrency
        } else {
            price = selected.childCost
            adultPrice = 0f
            childPrice = selected.childCost
            currency = selected.childCostCurrency
        }
        val credit = CreditItemInfo(type, price, selected.name, selected.venueValidity, currency, randomIdGenerator.now())
        val currentState = state.asContent()
        val data = currentState.data
        // When the limit for that kind is reached the state is left unchanged, yet both add-credit
        // events below are still tracked.
        if (!data.isLimitReached(isAdult)) {
            val newData = data.addCredit(credit)
            updateState(currentState.copy(type = 0, data = newData))
        }

        xtremePushManager.trackWithProperties(
            event = AnalyticsEvent.ADD_CREDIT,
            Pair("adult_pass_quantity", if (isAdult) 1.toString() else 0.toString()),
            Pair("child_pass_quantity", if (isChild) 1.toString() else 0.toString()),
            Pair("adult_pass_sum", adultPrice.toString()),
            Pair("child_pass_sum", childPrice.toString()),
            Pair("cost", price.toString()),
            Pair("currency", currency),
            Pair("user_id", userService.getCachedAccount()?.userId.toString())
        )
        // Quantities are always 0 or 1, since each call adds a single credit.
        val chosen = ChooseCreditParam(
            if (isAdult) 1 else 0,
            if (isChild) 1 else 0,
            adultPrice, childPrice, price, currency, userService.getCachedAccount()
        )
        analytics.track(AppEvent.AddCredit(param3 = chosen))
    }

    /**
     * Starts checkout for the current credits. It needs selectedPass to be set, since the cart is
     * built with !! on it. The request holds one cart line with the adult and child credit counts,
     * plus at most one promo id.
     */
    override fun showLoading() {
        if (authService.isLoggedIn()) {

            val data = state.asContent().data
            val promo = data.promoCodeItemInfo
            val isFullDiscount = promo != null && promo.isFullDiscount
            // This list is empty when no promo is applied and otherwise holds just that promo's
            // id.
            val promoCodes = promo?.run { listOf(id) }.orEmpty()

            val cart = selectedPass!!.run {
                CartData(
                    velmerenPass = id,
                    adultQuantity = data.adultCredits.size,
                    childQuantity = data.childCredits.size
                )
            }
            val params = CartRequestDto(promoCodes, listOf(cart))

            // A fully discounted cart is paid right away; any other cart continues on the card payment screen.
            if (isFullDiscount) {
                createCart(params)
            } else {
                // These RedeemablePass objects feed only the analytics below; the request in
                // params carries counts, not these passes.
                val adultPass = data.adultCredits.map {
                    RedeemablePass(
                        id = it.id.toString(),
                        createdOn = "",
                        passName = it.name,
                        passAdultCost = it.amount.toString(),
                        isAdult = true
                    )
                }
                val childPass = data.childCredits.map {
                    RedeemablePass(
                        id = it.id.toString(),
                        createdOn = "",
                        passName = it.name,
                        passChildCost = it.amount.toString(),
                        isAdult = false
                    )
                }

                val voucher = data.promoCodeItemInfo?.let {
                    Voucher(
                        code = it.code,
                        discount = data.subTotalAmount - data.subTotalPostDiscount,
                        id = it.id,
                        type = it.promoCodeDetails.benefitType
                    )
                }

                // value is the pre-discount subtotal. A kind with no credits is passed as null
                // rather than as an empty list.
                val checkoutParam = CartParam(
                    value = data.subTotalAmount,
                    adultPasses = adultPass.takeIf(List<RedeemablePass>::isNotEmpty),
                    childPasses = childPass.takeIf(List<RedeemablePass>::isNotEmpty),
                    voucher = voucher
                )

                xtremePushManager.trackWithProperties(
                    event = AnalyticsEvent.CREDITS_CHOSEN,
                    Pair("adult_pass_quantity",  checkoutParam.adultPasses?.size.toString()),
                    Pair("child_pass_quantity", checkoutParam.childPasses?.size.toString()),
                    Pair("coupon_name", checkoutParam.voucher?.code.toString()),
                    Pair("quantity", ((checkoutParam.adultPasses?.size ?: 0) + (checkoutParam.childPasses?.size ?: 0)).toString()),
                    Pair("user_id", userService.getCachedAccount()?.userId.toString())
                )

                // Stored for openCardPayment. totalPrice and sum both hold the pre-discount
                // subtotal.
                cartInfo = CartInfo(
                    discount = checkoutParam.voucher?.discount.toString(),
                    totalPrice = checkoutParam.value.toString(),
                    sum = checkoutParam.value.toString(),
                    currency = checkoutParam.currency,
                    adultQty = checkoutParam.adultPasses?.size ?: 0,
                    childQty = checkoutParam.childPasses?.size ?: 0,
                    couponName = checkoutParam.voucher?.code.toString(),
                    userId = userService.getCachedAccount()?.userId.toString(),
                    keetoKreditAmount = 0
                )

                val checkout = CheckoutParam(checkoutParam, userService.getCachedAccount())
                analytics.track(
                    event = AppEvent.CreditsChosen(param13 = checkout)
                )

                createOrder(params)
            }

        } else {
            // A logged-out user goes to login first, and the auth subscription set up in init
            // resumes checkout after login.
            postNavigationAction(NavigationAction.DisplayScreen("login"))
        }
    }

    /**
     * Removes the given credit from the purchase data and reports the removal to both trackers
     * with a quantity of one.
     */
    override fun showVenues(info: CreditItemInfo) {

        analytics.track(
            event = AppEvent.RemoveCredit()
        )

        xtremePushManager.trackWithProperties(
            event = AnalyticsEvent.REMOVE_CREDIT,
            Pair("quantity", 1.toString()),
            Pair("pass_type", info.type),
            Pair("pass_id", info.id.toString()),
            Pair("pass_name", info.name)
        )

        val currentState = state.asContent()
        val data = currentState.data
        val swiped = data.removeCredit(info)
        updateState(currentState.copy(type = 0, data = swiped))
    }

    /**
     * Clears an applied promo by zeroing the post-discount total and keeping the subtotal. The
     * state is left at type 1, the same as after a coupon result.
     */
    override fun onRetry() {
        val currentState = state.asContent()
        val data = currentState.data
        updateState(currentState.copy(
            type = 1, data = data.copy(
                subTotalAmount = data.subTotalAmount,
                subTotalPostDiscount = 0f,
                promoCodeItemInfo = null
            )
        ))
    }

    /**
     * Looks up input as a promo code. Success applies its first benefit to the subtotal, and
     * failure clears any applied promo.
     */
    override fun showMessage(input: String) {
        addDisposable(
            contentService.searchPromoCode(input)
                .applySchedulersSingle(schedulersProvider)
                .doOnSubscribe { showCouponLoading() }
                .subscribe(::onCouponApplied, ::onCouponFailed))
    }
}
