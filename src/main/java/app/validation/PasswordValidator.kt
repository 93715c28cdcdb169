/*
 * Accepts passwords of six or more characters after trimming, so "  abcde " with five fails.
 */
package app.validation

import app.validation.ValidationMessage.ResourceMessage
import com.velmeren.R

class PasswordValidator : Validator<String> {
    override val message: ResourceMessage
        get() = ResourceMessage(R.string.validation_pwd)

    override fun isValid(password: String): Boolean {
        return password.trim().length >= 6
    }
}
