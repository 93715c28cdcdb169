/*
 * Gson request body for a payment intent. Gson's defaults omit a null card id from the JSON.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class CreatePaymentIntentRequestBody(
    @SerializedName("cart")
    val cartId: String,

    @SerializedName("stripe_card_id")
    val cardId: String?
) {

    override fun toString(): String {
        return "CreatePaymentIntentRequestBody(cartId=$cartId, cardId=$cardId)"
    }
}
