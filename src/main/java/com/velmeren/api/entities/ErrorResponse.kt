/*
 * Gson model of an error body: its type and a list of errors.
 */
package com.velmeren.api.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorResponse(
    @SerializedName("error_type") val errorType: String,
    @SerializedName("errors") val errors: List<Error>,
)
