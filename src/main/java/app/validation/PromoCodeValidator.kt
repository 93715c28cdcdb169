/*
 * Accepts any code holding a non-whitespace character and reports the promo-code message on
 * failure.
 */
package app.validation

import app.validation.ValidationMessage.ResourceMessage
import com.velmeren.R

class PromoCodeValidator : Validator<String> {

    override val message: ResourceMessage
        get() = ResourceMessage(R.string.promo_code_error)

    override fun isValid(value: String): Boolean {
        return value.trim().length > 0
    }
}
