package app.wallet.model

import com.google.gson.annotations.SerializedName

/**
 * Wallet of a user
 * */
data class UserWallet(
  @SerializedName(value = "id")
  val id: String = "",
  @SerializedName(value = "child_quantity")
  val childQuantity: Int = 0,
  @SerializedName(value = "adult_quantity")
  val adultQuantity: Int = 0,
  @SerializedName(value = "expiration_date")
  val expirationDate: String = "",
  @SerializedName(value = "kredit_balance")
  val kreditBalance: Int = 0,
  @SerializedName(value = "first_usage_date")
  val firstUsageDate: String? = null
)
