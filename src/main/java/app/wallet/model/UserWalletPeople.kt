package app.wallet.model

import k8.c_2

/**
 * People count on a Wallet
 * */
data class UserWalletPeople(
  @c_2(value = "adult_quantity")
  val adultQuantity: Int,
  @c_2(value = "child_quantity")
  val childQuantity: Int
)
