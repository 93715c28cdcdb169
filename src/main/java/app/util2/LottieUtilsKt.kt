/*
 * Turns a Lottie view's listener interface into optional lambdas, so callers pass only the events
 * they care about. Each lambda runs with the Animator as its receiver, and a null lambda leaves
 * that event a no-op.
 */
package app.util2

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.setAnimationListeners(
    onStart: (Animator.() -> Unit)? = null,
    onEnd: (Animator.() -> Unit)? = null,
    onCancel: (Animator.() -> Unit)? = null,
    onRepeat: (Animator.() -> Unit)? = null
) {
    // Every call adds one more listener, and earlier listeners stay attached.
    addAnimatorListener(
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
                onRepeat?.invoke(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                onCancel?.invoke(animation)
            }
        })
}
