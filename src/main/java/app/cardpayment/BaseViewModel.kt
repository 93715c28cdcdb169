package app.cardpayment

import app.card.CardExpiryParser
import app.selection.ErrorHandler
import com.velmeren.core.purchase.CardPaymentScreenData
import com.velmeren.core.v2.OrderConfirmationData
import model.CardFieldSet
import oc.CardNumberFormatter

/**
 * The card payment screen's view model (CardPaymentFragment): it takes the cart to pay, follows the
 * card form and pays; the confirmation it keeps is read when it asks for the "payment_success"
 * screen.
 */
abstract class BaseViewModel(errorHandler: ErrorHandler) :
    app.base2.BaseViewModel<CardPaymentState>(CardPaymentState(), errorHandler) {

    abstract fun getOrderConfirmation(): OrderConfirmationData?

    abstract fun loadScreenData(data: CardPaymentScreenData)

    abstract fun onCardInputChanged(model: CardFormModel)

    abstract fun processPayment()
}

/**
 * step 1 shows [errorMessage]; isLoading shows the progress in place of the pay button, isValid
 * colours the button; cardLabel names the card's brand for its icon.
 */
data class CardPaymentState(
    val step: Int = 0,
    val isLoading: Boolean = false,
    val isValid: Boolean = false,
    val cardLabel: String? = null,
    val amount: Float = 0f,
    val errorMessage: String? = null,
)

/** The card form's values: the number's digits, the expiry's month and four-digit year. */
data class CardFormModel(
    val holderName: String,
    val cardNumber: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String,
) {
    /** The card form's fields as typed: the number in groups, the expiry as MM/YY. */
    constructor(fields: CardFieldSet) : this(
        holderName = fields.name.text,
        cardNumber = CardNumberFormatter.clean(fields.number.text),
        expMonth = CardExpiryParser.month(CardExpiryParser.clean(fields.expiry.text)),
        expYear = CardExpiryParser.year(CardExpiryParser.clean(fields.expiry.text)),
        cvc = fields.cvc.text,
    )
}
