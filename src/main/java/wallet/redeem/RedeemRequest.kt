/*
 * Holds a wallet id and three quantities; Gson writes each field under the key in its
 * SerializedName annotation.
 */
package wallet.redeem

import com.google.gson.annotations.SerializedName

/**
 * Only kreditsQuantity may be null.
 */
data class RedeemRequest(
    @SerializedName("user_wallet")
    val userWalletId: String,
    @SerializedName("adult_quantity")
    val adultQuantity: Int,
    @SerializedName("child_quantity")
    val childQuantity: Int,
    @SerializedName("kredits_quantity")
    val kreditsQuantity: Int?,
)
