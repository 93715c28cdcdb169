/*
 * Holds one redemption record with child and adult quantities and its attraction and restaurant
 * venue lists, and derives one venue name to stand for it.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RedeemedItem(
    @SerializedName("id") var id: String,
    @SerializedName("created") var created: String,
    @SerializedName("redeem_id") var redeemId: String,
    @SerializedName("child_quantity") var childQuantity: Int,
    @SerializedName("adult_quantity") var adultQuantity: Int,
    @SerializedName("attraction_redemptions") var attractionRedemptions: List<RedeemedVenue>,
    @SerializedName("restaurant_redemptions") var restaurantRedemptions: List<RedeemedVenue>,
    @SerializedName("is_booking_redemption") var isBookingRedemption: Boolean
) {
    /**
     * Attractions win over restaurants: attractions [A, B] give A's venueName, and attractions []
     * with restaurants [R] give R's.
     */
    val primaryRedemptionId: String
        get() {
            return if (attractionRedemptions.isNotEmpty()) {
                attractionRedemptions.first()
            } else {
                // When both lists are empty, first() throws NoSuchElementException.
                restaurantRedemptions.first()
            }.venueName
        }
}
