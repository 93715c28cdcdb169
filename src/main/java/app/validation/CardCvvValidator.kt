/*
 * Validates a CVC through Stripe's Card.validateCVC, pairing it with the number the cardNumber
 * lambda returns at each call, so the result follows the current card number.
 */
package app.validation

import app.validation.ValidationMessage.ResourceMessage
import com.velmeren.R
import com.stripe.android.model.Card

class CardCvvValidator(private val cardNumber: () -> String) : Validator<String> {

    override val message: ResourceMessage
        get() = ResourceMessage(R.string.validation_card_cvv)

    override fun isValid(value: String): Boolean {
        return Card.create(
            number = cardNumber(),
            expMonth = 0,
            expYear = 0,
            cvc = value
        ).validateCVC()
    }
}
