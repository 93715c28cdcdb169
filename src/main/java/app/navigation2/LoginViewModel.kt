package app.navigation2

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.common.ObservableText
import com.velmeren.BR
import com.velmeren.R

/**
 * State of the login form: the two inputs, their errors, which field has focus and whether a
 * login is running.
 */
class LoginViewModel : BaseObservable() {

    val emailError = ObservableText()
    val passwordError = ObservableText()

    private var emailFocused = true
    private var loading = false

    @get:Bindable
    var email: String = ""
        set(value) {
            field = value
            emailFocused = true
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    var password: String = ""
        set(value) {
            field = value
            emailFocused = false
            notifyPropertyChanged(BR.password)
        }

    @get:StringRes
    @get:Bindable
    val emailLabel: Int
        get() = R.string.login_email_label

    @get:StringRes
    @get:Bindable
    val passwordLabel: Int
        get() = R.string.login_password_label

    fun isEmailFocused(): Boolean = emailFocused

    fun isLoading(): Boolean = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(BR.loading)
    }
}
