/*
 * Builds the app's create-cart request body from a request DTO, passing the cart lines first and
 * the promo codes second.
 */
package cart

import app.cart.CreateCartRequestBody

fun CartRequestDto.toCartRequest(): CreateCartRequestBody =
    CreateCartRequestBody(cartLines, promoCodes)
