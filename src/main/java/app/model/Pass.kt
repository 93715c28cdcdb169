/*
 * Holds one pass as Gson reads it from JSON. It carries adult and child costs and values, each
 * with its own currency string, the city, validity counts and activity and time-constraint flags.
 */
package app.model

import com.velmeren.api.entities.response.City
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and has no default, so Kotlin makes no no-arg constructor; Gson then
 * fills the fields directly, and a key missing from the JSON leaves null or 0 despite the declared
 * types.
 */
data class Pass(
    @field:SerializedName("child_value") var childValue: Double,
    @field:SerializedName("is_active") var isActive: Boolean,
    @field:SerializedName("city") var city: City,
    @field:SerializedName("adult_cost_currency") var adultCostCurrency: String,
    @field:SerializedName("time_validity") var timeValidity: Int,
    @field:SerializedName("adult_cost") var adultCost: Float,
    @field:SerializedName("child_cost_currency") var childCostCurrency: String,
    @field:SerializedName("description") var description: String,
    @field:SerializedName("is_time_constrained") var isTimeConstrained: Boolean,
    @field:SerializedName("venue_validity") var venueValidity: Int,
    @field:SerializedName("child_cost") var childCost: Float,
    @field:SerializedName("child_value_currency") var childValueCurrency: String,
    @field:SerializedName("adult_value") var adultValue: Double,
    @field:SerializedName("name") var name: String,
    @field:SerializedName("adult_value_currency") var adultValueCurrency: String,
    @field:SerializedName("id") var id: String
)
