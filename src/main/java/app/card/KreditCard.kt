/*
 * Describes a kredit card that Gson decodes from JSON. Each property takes its value from the
 * snake_case key named in its SerializedName annotation.
 */
package app.card

import com.google.gson.annotations.SerializedName

/**
 * Cost and value each carry their own currency string, so the two amounts need not share a
 * currency.
 */
data class KreditCard(
    @SerializedName("id") val id: String,
    @SerializedName("adult_kredit_count") val adultKreditCount: Int,
    @SerializedName("child_kredit_count") val childKreditCount: Int,
    @SerializedName("kredit_cost_currency") val kreditCostCurrency: String,
    @SerializedName("kredit_cost") val kreditCost: Float,
    @SerializedName("kredit_value_currency") val kreditValueCurrency: String,
    @SerializedName("kredit_value") val kreditValue: Float,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("is_month_constrained") val isMonthConstrained: Boolean,
    @SerializedName("month_validity") val monthValidity: Int,
)
