/*
 * Gson body for AuthApi.loginUser, sending email and password as JSON fields.
 */
package com.velmeren.api.entities.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
)
