/*
 * Hands an image result straight to the target with no animation: a success result goes to
 * onSuccess and an error result to onError, each with the result's drawable.
 */
package app.image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.TransitionTarget

object NoneTransition : Transition {
  override suspend fun transition(target: TransitionTarget, result: ImageResult) {
    when (result) {
      is SuccessResult -> target.onSuccess(result.drawable)
      is ErrorResult -> target.onError(result.drawable)
    }
  }

  override fun toString(): String = "coil.transition.NoneTransition"
}
