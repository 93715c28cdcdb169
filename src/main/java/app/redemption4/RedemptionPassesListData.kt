/*
 * Carries a nullable pass list, a separate count and an adult flag.
 */
package app.redemption4

import app.redemption.wrapper.RedeemablePassWrapper

data class RedemptionPassesListData(
        val isAdult: Boolean,
        val data: List<RedeemablePassWrapper>?,
        val dataCount: Int,
)
