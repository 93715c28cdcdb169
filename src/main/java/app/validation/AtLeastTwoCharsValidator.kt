/*
 * Accepts a string holding at least two characters after trimming, so "  a  " fails and "ab"
 * passes.
 */
package app.validation

import app.validation.ValidationMessage.ResourceMessage
import com.velmeren.R

class AtLeastTwoCharsValidator : Validator<String> {
    override val message: ResourceMessage
        get() = ResourceMessage(R.string.validation_atleast_two_chars_field)

    override fun isValid(value: String): Boolean {
        return value.trim().length > 1
    }
}
