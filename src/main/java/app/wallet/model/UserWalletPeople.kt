package app.wallet.model

import com.google.gson.annotations.SerializedName

/**
 * People count on a Wallet
 * */
data class UserWalletPeople(
  @SerializedName(value = "adult_quantity")
  val adultQuantity: Int,
  @SerializedName(value = "child_quantity")
  val childQuantity: Int
)
