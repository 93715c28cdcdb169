package listeners

/**
 * Told when the promo code row is tapped.
 */
interface PromoCodeListener {
    fun showPromoCodeDialog()
}
