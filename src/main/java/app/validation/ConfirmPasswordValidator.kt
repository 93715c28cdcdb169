/*
 * Accepts a value of at least six characters after trimming; it compares against no other field.
 */
package app.validation

import app.validation.ValidationMessage.ResourceMessage
import com.velmeren.R

class ConfirmPasswordValidator : Validator<String> {
    override val message: ResourceMessage
        get() = ResourceMessage(R.string.validation_confirm_pwd)

    override fun isValid(password: String): Boolean {
        return password.trim().length >= 6
    }
}
