/*
 * Carries the promo codes and the cart lines that a new cart is built from.
 */
package cart

import app.model.CartData

data class CartRequestDto(
    val promoCodes: List<String>,
    val cartLines: List<CartData>
)
