package app.model

import com.google.gson.annotations.SerializedName

/**
 * id and createdOn have no default, so Kotlin makes no no-arg constructor.
 * Gson then ignores these defaults, and absent keys give null, 0 or false. The redemption lists
 * hold Any, so Gson fills them with untyped maps and lists.
 */
data class RedeemablePass(
    @SerializedName("id") val id: String,
    @SerializedName("created") val createdOn: String,
    @SerializedName("velmeren_card") val velmerenCard: String = "",
    @SerializedName("velmeren_kredit_balance") val velmerenKreditBalance: Int = 0,
    @SerializedName("pass_kredit_cost") val kreditCost: Int = 0,
    @SerializedName("pass_kredit_cost_currency") val kreditCostCurrency: String = "",
    @SerializedName("pass_kredit_value") val kreditValue: Float = 0f,
    @SerializedName("pass_kredit_value_currency") val kreditValueCurrency: String = "",
    @SerializedName("pass_month_validity") val monthValidity: Int = 0,
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("pass_name") val passName: String = "",
    @SerializedName("pass_adult_cost") val passAdultCost: String = "",
    @SerializedName("pass_child_cost") val passChildCost: String = "",
    @SerializedName("pass_city") val passCity: String = "",
    @SerializedName("is_adult") val isAdult: Boolean = false,
    @SerializedName("pass_is_time_constrained") val isTimeConstrained: Boolean = false,
    @SerializedName("pass_time_validity") val passTimeValidity: Int = 0,
    @SerializedName("attraction_redemptions") val attractionRedemptions: List<Any>? = null,
    @SerializedName("restaurant_redemptions") val restaurantRedemptions: List<Any>? = null,
    @SerializedName("pass_venue_validity") val passVenueValidity: Int = 0,
    @SerializedName("activated_on") val activatedOn: String? = null,
    @SerializedName("redeem_id") val redeemId: String = ""
)
