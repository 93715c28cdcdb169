/*
 * Each form object creates its four fields once and never replaces them. The security code's
 * validator reads the card number field, so those two fields are checked together.
 */
package model

import android.text.InputType
import androidx.databinding.BaseObservable
import app.selection.InputField
import app.validation.AtLeastTwoCharsValidator
import app.validation.CardCvvValidator
import app.validation.CardExpiryValidator
import app.validation.CardNumberValidator
import com.velmeren.R

/**
 * The card payment form's four fields, each with its hint and title strings, rule and input type.
 */
class CardFieldSet : BaseObservable() {
    val number = InputField(R.string.card_number_hint, R.string.card_number, CardNumberValidator(), InputType.TYPE_CLASS_NUMBER)
    val expiry = InputField(R.string.card_expiry_hint, R.string.card_expiry, CardExpiryValidator(), InputType.TYPE_CLASS_DATETIME)
    /**
     * The lambda reads number.text whenever the validator calls it, so the code is checked against
     * the card number as currently typed, not a value captured when the form was built.
     */
    val cvc = InputField(R.string.card_cvc_hint, R.string.card_cvc, CardCvvValidator { number.text }, InputType.TYPE_CLASS_NUMBER)
    val name = InputField(R.string.card_name_hint, R.string.card_name, AtLeastTwoCharsValidator(),
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
}
