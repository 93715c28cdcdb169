/*
 * Describes one benefit of a promo code. Every property has a default, so a no-arg constructor
 * exists and Gson keeps these defaults for absent keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PromoCodeDetails(
    @SerializedName("benefit_type") val benefitType: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("value") val value: Float = 0F,
    @SerializedName("value_currency") val valueCurrency: String = ""
)
