/*
 * Accepts a non-empty string that fully matches Android's Patterns.EMAIL_ADDRESS; the value is not
 * trimmed first.
 */
package app.validation

import android.util.Patterns
import app.validation.ValidationMessage.ResourceMessage
import com.velmeren.R

class EmailValidator : Validator<String> {
    override val message: ResourceMessage
        get() = ResourceMessage(R.string.validation_email)

    override fun isValid(email: String): Boolean {
        return email.length > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
