/*
 * Holds a promo code with its benefits, its active flag and a start and end time kept as raw
 * strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so absent keys leave empty strings, false or an empty list rather
 * than null.
 */
data class PromoCodeResponse(
    @SerializedName("benefits") val benefits: List<PromoCodeDetails> = emptyList(),
    @SerializedName("code") val code: String = "",
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("start_datetime") val startDatetime: String = "",
    @SerializedName("end_datetime") val endDatetime: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("id") val id: String = ""
)
