package app.image.transition

import app.image.request.ErrorResult
import app.image.request.ImageResult
import app.image.request.SuccessResult

object NoneTransition : Transition {
  /**
   * Hands the drawable straight to the target, with no animation in between.
   */
  override suspend fun transition(target: TransitionTarget, result: ImageResult) {
    when (result) {
      is SuccessResult -> target.onSuccess(result.drawable)
      is ErrorResult -> target.onError(result.drawable)
    }
  }

  override fun toString(): String = "coil.transition.NoneTransition"
}
