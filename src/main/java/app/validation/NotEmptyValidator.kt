/*
 * Fails for empty or whitespace-only strings, since the length is checked after trimming.
 */
package app.validation

import app.validation.ValidationMessage.ResourceMessage
import com.velmeren.R

class NotEmptyValidator : Validator<String> {
    override val message: ResourceMessage
        get() = ResourceMessage(R.string.validation_empty_field)

    override fun isValid(value: String): Boolean {
        return value.trim().length > 0
    }
}
