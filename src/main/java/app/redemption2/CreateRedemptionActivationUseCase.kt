/*
 * Builds a redemption activation by mapping RedemptionActivationArgs onto
 * RedemptionRepository.addActivation, awaiting its Rx result on the IO dispatcher inside
 * ResultWrapper.safeCall.
 */
package app.redemption2

import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs
import app.velmeren.service.RedemptionRepository
import activation.ActivationEntity
import app.selection.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class CreateRedemptionActivationUseCase(

    private val userService: RedemptionRepository

) {

    suspend fun createActivation(args: RedemptionActivationArgs): ResultWrapper<ActivationEntity> {

        return ResultWrapper.safeCall {

            // isAttraction true maps to "attraction" and false maps to "restaurant", so no other
            // target type is ever sent.
            val targetType = when (args.isAttraction) {
                true -> "attraction"
                false -> "restaurant"
            }

            withContext(Dispatchers.IO) {

                // The arguments are positional, so their order must match addActivation's
                // parameters. Swapping two with the same type, such as adultCount and childCount,
                // would still compile.
                userService.addActivation(

                    args.bookingId,

                    args.isBooking,

                    args.bookingName,

                    args.bookingWhen,

                    args.noKredits,

                    args.targetId,

                    targetType,

                    args.userWalletId,

                    args.adultCount,

                    args.childCount
                ).await()

            }

        }
    }
}
