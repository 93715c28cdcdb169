/*
 * Gson-mapped record of one redemption at a venue, which is either an attraction or a restaurant,
 * along with its cost, user pass, optional validity in minutes and ticket type.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.velmeren.api.v2.booking.TicketType

data class RedeemedVenue(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("created")
    val created: String,
    @field:SerializedName("redeem_id")
    val redeemId: String,
    @field:SerializedName("attraction")
    val attraction: String? = null,
    @field:SerializedName("restaurant")
    val restaurant: String? = null,
    @field:SerializedName("redeem_cost")
    val redeemCost: Int = 0,

    @field:SerializedName("user_pass")
    val userPass: String,

    @field:SerializedName("validity_period")
    val validityInMinutes: Long? = null,

    @field:SerializedName("ticket_type")
    val ticketType: TicketType
) {

    /**
     * Attraction takes precedence when both are set, and with neither set the name is an empty
     * string.
     */
    val venueName: String
        get() = attraction ?: restaurant ?: ""
}
