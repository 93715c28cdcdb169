/*
 * Validates a card number by wrapping it in a Stripe Card and returning that card's validateNumber
 * result.
 */
package app.validation

import app.validation.ValidationMessage.ResourceMessage
import com.velmeren.R
import com.stripe.android.model.Card

class CardNumberValidator : Validator<String> {
    override val message: ResourceMessage
        get() = ResourceMessage(R.string.validation_card_number)

    override fun isValid(value: String): Boolean {
        return Card.create(
            number = value,
            expMonth = 0,
            expYear = 0,
            cvc = ""
        ).validateNumber()
    }
}
