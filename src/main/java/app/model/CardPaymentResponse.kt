/*
 * Gson fills this from a card payment reply, linking the payment id to its cart and order. Amounts
 * arrive as strings with a separate currency code, so callers must parse them before doing
 * arithmetic.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CardPaymentResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("cart")
    var cart: String,
    @SerializedName("order_id")
    var orderId:String,
    @SerializedName("amount")
    var amount:String,
    @SerializedName("amount_currency")
    var currency:String,
    @SerializedName("user_passes")
    var passes:List<RedeemablePass>?,
    @SerializedName("created")
    var createdAt:String,
    @SerializedName("adult_extra_kredits")
    var adultExtraKredits:Int,
    @SerializedName("child_extra_kredits")
    var childExtraKredits:Int
)
