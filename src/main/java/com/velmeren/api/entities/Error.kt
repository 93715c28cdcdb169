/*
 * Gson model of one API error: a message and optional field name.
 */
package com.velmeren.api.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Error(
    @SerializedName("message") val message: String,
    @SerializedName("field") val field: String?,
)
