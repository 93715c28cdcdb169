/*
 * Pairs a promo code with its details, and counts as a full discount only for a Percentage benefit
 * of exactly 100.
 */
package cart

import app.model.PromoCodeDetails

data class PromoCodeItemInfo(
    val id: String,
    val code: String,
    val promoCodeDetails: PromoCodeDetails
) {
    val isFullDiscount
        get() = promoCodeDetails.benefitType == "Percentage" && promoCodeDetails.value == 100f
}
