package app.auth

import com.velmeren.api.entities.request.RegisterRequest
import app.navigation2.HeaderModel as RegisterForm

/**
 * The register form's fields as the server's register request (the confirmation stays local).
 */
object RegisterFormMapper {
    fun toRequest(form: RegisterForm) = RegisterRequest(
        form.firstName.text,
        form.lastName.text,
        form.email.text,
        form.password.text,
    )
}
