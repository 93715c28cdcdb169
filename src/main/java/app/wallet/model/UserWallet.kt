package app.wallet.model

import k8.c_2

/**
 * Wallet of a user
 * */
data class UserWallet(
  @c_2(value = "id")
  val id: String = "",
  @c_2(value = "child_quantity")
  val childQuantity: Int = 0,
  @c_2(value = "adult_quantity")
  val adultQuantity: Int = 0,
  @c_2(value = "expiration_date")
  val expirationDate: String = "",
  @c_2(value = "kredit_balance")
  val kreditBalance: Int = 0,
  @c_2(value = "first_usage_date")
  val firstUsageDate: String? = null
)
