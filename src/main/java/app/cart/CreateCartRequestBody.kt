/*
 * Gson request body for cart creation. Under Gson's defaults, a null coupons list is left out of
 * the JSON.
 */
package app.cart

import app.model.CartData
import com.google.gson.annotations.SerializedName

data class CreateCartRequestBody(
    @SerializedName("cart_lines")
    val cartLines: List<CartData>,

    @SerializedName("coupons")
    val coupons : List<String>?
) {

    override fun toString(): String {
        return "CreateCartRequestBody(cartLines=$cartLines, coupon=$coupons)"
    }
}
