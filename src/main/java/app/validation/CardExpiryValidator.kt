/*
 * Validates a typed expiry: CardExpiryParser cleans the text and splits out month and year, then
 * Stripe's Card.validateExpiryDate judges them; only month and year feed the check.
 */
package app.validation

import app.card.CardExpiryParser
import app.validation.ValidationMessage.ResourceMessage
import com.velmeren.R
import com.stripe.android.model.Card

class CardExpiryValidator : Validator<String> {
    override val message: ResourceMessage
        get() = ResourceMessage(R.string.validation_card_expiry)

    override fun isValid(value: String): Boolean {
        val unmasked = CardExpiryParser.clean(value)
        return Card.create(
            number = "",
            expMonth = CardExpiryParser.month(unmasked),
            expYear = CardExpiryParser.year(unmasked),
            cvc = ""
        ).validateExpiryDate()
    }
}
