/*
 * Redeems a booking or wallet target through the repository and then deletes the activation that
 * led to it. Both calls run on the IO dispatcher, and the redemption response is returned.
 */
package app.redemption2

import app.model.RedeemedItem
import app.valbetec.RxCoroutineBridge
import app.selection.ResultWrapper
import app.velmeren.service.RedemptionRepository
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RedeemRedemptionUseCase(private val userService: RedemptionRepository) {

    suspend fun redeem(
        activationId: String,
        args: RedemptionActivationArgs
    ): ResultWrapper<RedeemedItem> = ResultWrapper.safeCall {
        withContext(Dispatchers.IO) {
            // noKredits is sent only for non-attraction targets; attractions pass null.
            val redemptionResponse = RxCoroutineBridge.awaitSingle(
                userService.redeem(
                    args.isAttraction,
                    args.targetId,
                    args.userWalletId,
                    args.adultCount,
                    args.childCount,
                    args.takeUnless { args.isAttraction }?.noKredits
                )
            )
            // Runs only after redeem succeeds, so a failed redeem leaves the activation in place.
            RxCoroutineBridge.awaitCompletable(userService.deleteActivation(activationId))
            redemptionResponse
        }
    }
}
