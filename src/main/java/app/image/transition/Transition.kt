/*
 * Defines how an image result reaches its target, with NONE as the no-animation default.
 */
package app.image.transition

import coil.request.ImageResult
import coil.transition.TransitionTarget

interface Transition {

  suspend fun transition(target: TransitionTarget, result: ImageResult)

  companion object {

    @JvmField
    val NONE: Transition = NoneTransition
  }
}
