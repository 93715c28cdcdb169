/*
 * Gson maps a whole cart reply here: its lines and coupon codes, timestamps, owner and processed
 * flag. The total, final amount and savings each arrive as a string paired with its own currency
 * field, so a consumer has to read both together.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CartResponse(
    @SerializedName("cart_lines")
    var cartLines: List<CartData>?,
    @SerializedName("coupons")
    var promoCodes: List<String>?,
    @SerializedName("created")
    var createdAt: String,
    @SerializedName("final_amount")
    var finalAmount: String,
    @SerializedName("final_amount_currency")
    var finalAmountCurrency: String,
    @SerializedName("id")
    var cartId: String,
    @SerializedName("is_processed")
    var isProcessed: Boolean,
    @SerializedName("modified")
    var modifiedAt: String,
    @SerializedName("owner")
    var owner: String,
    @SerializedName("total_amount")
    var totalAmount: String,
    @SerializedName("total_amount_currency")
    var totalAmountCurrency: String,
    @SerializedName("total_savings")
    var totalSavings: String,
    @SerializedName("total_savings_currency")
    var totalSavingsCurrency: String
)
