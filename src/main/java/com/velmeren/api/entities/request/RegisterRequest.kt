/*
 * Gson body for AuthApi.registerUser, mapping the properties to JSON keys first_name, last_name,
 * email and password.
 */
package com.velmeren.api.entities.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterRequest(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
)
