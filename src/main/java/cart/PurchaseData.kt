/*
 * Tracks the adult and child credits in a purchase, with a subtotal before and after an optional
 * promo discount. addCredit and removeCredit build new lists and return a copy, but they also
 * write the new totals into the instance they are called on. applyPromoDiscount recalculates the
 * discounted total after each change, and removeCredit drops the promo code once both lists are
 * empty.
 */
package cart

data class PurchaseData(
    val adultCredits: List<CreditItemInfo>,
    val childCredits: List<CreditItemInfo>,
    var subTotalAmount: Float,
    var subTotalPostDiscount: Float = 0f,
    var promoCodeItemInfo: PromoCodeItemInfo? = null
) {

    /**
     * With no promo, it returns early and leaves subTotalPostDiscount unchanged. Otherwise a
     * Percentage benefit takes value percent off, so a subtotal of 20 with a value of 25 gives 15,
     * and any other benefit type subtracts value as a flat amount.
     */
    private fun applyPromoDiscount() {
        subTotalPostDiscount = promoCodeItemInfo?.let {
            subTotalAmount - if (it.promoCodeDetails.benefitType == "Percentage") {
                (subTotalAmount * .01f * it.promoCodeDetails.value)
            } else {
                it.promoCodeDetails.value
            }
        } ?: return
    }

    /**
     * A type of "credit_adult" selects the adult list and every other type goes to the child list.
     * The new item is inserted at index 0, so the newest credit comes first.
     */
    fun addCredit(item: CreditItemInfo): PurchaseData {

        val isAdult = item.type == "credit_adult"

        val adultCredits = if (isAdult) {
            this.adultCredits
                .toMutableList()
                .also {
                    it.add(0, item)
                }.toList()
        } else {
            this.adultCredits
        }
        val childCredits = if (!isAdult) {
            this.childCredits
                .toMutableList()
                .also {
                    it.add(0, item)
                }.toList()
        } else {
            this.childCredits
        }

        // This updates the subtotal on this instance before the discount is recalculated, and the
        // copy below then takes the new values.
        subTotalAmount += item.amount

        applyPromoDiscount()

        return this.copy(
            adultCredits = adultCredits,
            childCredits = childCredits,
            subTotalAmount = subTotalAmount,
            subTotalPostDiscount = subTotalPostDiscount
        )
    }

    /**
     * Returns true only when the chosen list holds exactly 10 credits.
     */
    fun isLimitReached(isAdult: Boolean): Boolean = if (isAdult) adultCredits.size == 10
    else childCredits.size == 10

    /**
     * List.remove drops only the first credit that is equal by data-class value, yet the subtotal
     * is reduced even if no credit matched.
     */
    fun removeCredit(item: CreditItemInfo): PurchaseData {

        val isAdult = item.type == "credit_adult"

        subTotalAmount -= item.amount

        val adultCredits = if (isAdult) {
            this.adultCredits
                .toMutableList()
                .also {
                    it.remove(item)
                }.toList()
        } else {
            this.adultCredits
        }
        val childCredits = if (!isAdult) {
            this.childCredits
                .toMutableList()
                .also {
                    it.remove(item)
                }.toList()
        } else {
            this.childCredits
        }

        // The discount is recalculated while the old promo is still set, so it is applied before
        // the promo can be cleared below.
        applyPromoDiscount()

        val promoCode = if(adultCredits.isEmpty() && childCredits.isEmpty()) {
            null
        } else {
            promoCodeItemInfo
        }

        return this.copy(
            adultCredits = adultCredits,
            childCredits = childCredits,
            subTotalAmount = subTotalAmount,
            subTotalPostDiscount = subTotalPostDiscount,
            promoCodeItemInfo = promoCode
        )
    }
}
