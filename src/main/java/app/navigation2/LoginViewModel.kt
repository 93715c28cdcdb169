/*
 * Holds the login form's state for data binding: the email and password text, an observable error
 * text for each, the two label resources and a loading flag. Each setter stores its value and
 * notifies observers by its BR id. The email and password setters also record which field was
 * edited last.
 */
package app.navigation2

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.common.ObservableText
import com.velmeren.BR
import com.velmeren.R

/**
 * State of the login form: the two inputs, their errors, which field was edited last and whether a
 * login is running.
 */
class LoginViewModel : BaseObservable() {

    val emailError = ObservableText()
    val passwordError = ObservableText()

    private var email = ""
    private var password = ""
    /**
     * Starts true. setEmail sets it to true and setPassword sets it to false, so isEmailFocused
     * reports the field edited last.
     */
    private var emailFocused = true
    private var loading = false

    fun getEmail(): String = email

    fun setEmail(email: String) {
        this.email = email
        emailFocused = true
        notifyPropertyChanged(BR.email)
    }

    fun getPassword(): String = password

    fun setPassword(password: String) {
        this.password = password
        emailFocused = false
        notifyPropertyChanged(BR.password)
    }

    @StringRes
    fun getEmailLabel(): Int = R.string.login_email_label

    @StringRes
    fun getPasswordLabel(): Int = R.string.login_password_label

    fun isEmailFocused(): Boolean = emailFocused

    @Bindable
    fun isLoading(): Boolean = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(BR.loading)
    }
}
