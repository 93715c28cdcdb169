/*
 * Pairs a redeemable pass with a mutable flag that says whether it is selected.
 */
package app.redemption.wrapper

import app.model.RedeemablePass

data class RedeemablePassWrapper(
  val data: RedeemablePass,
  var isSelected: Boolean
)
