/*
 * Checks each form validator with inputs it should accept and inputs it should reject, and also
 * the character filter used on text fields. The login and register rules cover email shape,
 * lengths measured after trimming, and blank input. The card rules cover the number, the expiry
 * month and year, and the CVV. The CVV's required length depends on the card number, which the
 * validator reads through its lambda. The email validator's message is resolved against the app
 * resources and compared with the string it names.
 */
package app.validation

import android.text.SpannableStringBuilder
import com.velmeren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidatorsTest {

    @Test
    fun loginAndRegisterFieldRules() {
        val email = EmailValidator()
        assertTrue(email.isValid("ann@example.com"))
        assertFalse(email.isValid(""))
        // An address with nothing after the @ is refused.
        assertFalse(email.isValid("ann@"))

        // Password and confirmation count six characters after trimming.
        for (password in listOf(PasswordValidator(), ConfirmPasswordValidator())) {
            assertTrue(password.isValid("secret"))
            // "  abcde " has eight characters but only five after trimming, so it falls short of
            // six.
            assertFalse(password.isValid("  abcde "))
        }
        assertTrue(NotEmptyValidator().isValid("a"))
        assertFalse(NotEmptyValidator().isValid("   "))
        assertTrue(AtLeastTwoCharsValidator().isValid("Al"))
        // " a " trims to a single character.
        assertFalse(AtLeastTwoCharsValidator().isValid(" a "))
        assertFalse(PromoCodeValidator().isValid(" "))

        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(R.string.validation_email), email.message.resolve(context.resources))
    }

    @Test
    fun cardFormRules() {
        val number = CardNumberValidator()
        assertTrue(number.isValid("4242424242424242"))
        assertFalse(number.isValid("4242424242424241"))
        assertFalse(number.isValid("4242"))

        val expiry = CardExpiryValidator()
        assertTrue(expiry.isValid("12/99"))
        // 01/20 is a month in the past, and 13/99 has no month 13.
        assertFalse(expiry.isValid("01/20"))
        assertFalse(expiry.isValid("13/99"))

        // The lambda supplies the card number at the moment isValid runs, so the CVV rule follows
        // whatever number is current.
        assertTrue(CardCvvValidator { "4242424242424242" }.isValid("123"))
        assertFalse(CardCvvValidator { "4242424242424242" }.isValid("12"))
        // American Express takes four digits.
        assertTrue(CardCvvValidator { "378282246310005" }.isValid("1234"))
        assertFalse(CardCvvValidator { "378282246310005" }.isValid("123"))
    }

    @Test
    fun allowlistFilterDropsOtherCharacters() {
        val filter = CharacterAllowlistFilter("0123456789 ")
        // The arguments follow InputFilter.filter. The range 0 to 7 covers all of "4a2 4-2", so
        // "a" and "-" are dropped and the space is kept.
        assertEquals("42 42", filter.filter("4a2 4-2", 0, 7, null, 0, 0).toString())
        val editable = SpannableStringBuilder("1x2")
        // A Spannable source gets the same treatment: only the allowed digits remain.
        assertEquals("12", filter.filter(editable, 0, 3, null, 0, 0).toString())
    }
}
