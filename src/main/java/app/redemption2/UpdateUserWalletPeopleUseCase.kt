/*
 * Reads the wallet, then writes its counts shifted by the deltas, e.g. 2 adults with delta -1
 * gives 1.
 */
package app.redemption2

import app.selection.ResultWrapper
import app.velmeren.service.RedemptionRepository
import app.wallet.model.UserWalletPeople

class UpdateUserWalletPeopleUseCase(private val userService: RedemptionRepository) {

    suspend fun updateWalletPeople(
        adultDelta: Int,
        childDelta: Int
    ): ResultWrapper<UserWalletPeople> = ResultWrapper.safeCall {
        val wallet = userService.getUserWallet()
        userService.updateWallet(wallet.id, wallet.adultQuantity + adultDelta, wallet.childQuantity + childDelta)
    }
}
