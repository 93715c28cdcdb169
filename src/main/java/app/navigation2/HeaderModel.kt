/*
 * Holds the register form's state for data binding. It has five InputField values, each built from
 * a hint string, a title string, a validator and an Android input type, plus a loading flag. Only
 * the loading flag is a bindable property here, and setting it notifies observers through
 * BR.loading.
 */
package app.navigation2

import android.text.InputType
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.selection.InputField
import app.validation.AtLeastTwoCharsValidator
import app.validation.ConfirmPasswordValidator
import app.validation.EmailValidator
import app.validation.PasswordValidator
import com.velmeren.BR
import com.velmeren.R

/**
 * State of the register form: its five fields (each made from its hint and title strings, its
 * rule and its input type) and whether a registration is running.
 */
class HeaderModel : BaseObservable() {

    /**
     * Both name fields use the same two-character validator and the NAME input type, which
     * capitalises each word.
     */
    val firstName = InputField(R.string.register_first_name_hint, R.string.register_first_name,
        AtLeastTwoCharsValidator(), NAME)
    val lastName = InputField(R.string.register_last_name_hint, R.string.register_last_name,
        AtLeastTwoCharsValidator(), NAME)
    val email = InputField(R.string.register_email_hint, R.string.register_email, EmailValidator(),
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
    /**
     * The password and confirmation fields share the PASSWORD input type, so both show masked
     * text, but each has its own validator.
     */
    val password = InputField(R.string.register_password_hint, R.string.register_password,
        PasswordValidator(), PASSWORD)
    val confirm = InputField(R.string.register_confirm_password_hint,
        R.string.register_confirm_password, ConfirmPasswordValidator(), PASSWORD)

    private var loading = false

    @Bindable
    fun isLoading(): Boolean = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
        // Without this call, a view bound to isLoading would keep showing the old state after the
        // flag changes.
        notifyPropertyChanged(BR.loading)
    }

    private companion object {
        const val NAME = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        const val PASSWORD = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
