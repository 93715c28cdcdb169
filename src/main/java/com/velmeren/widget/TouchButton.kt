/*
 * A view that shrinks to 80% scale when pressed and grows back to full scale on release, reporting
 * each state change to touchActionsListener. Touch events drive currentState and the scale
 * animators. Each new animation cancels the previous one and starts from the current scale, so
 * only one runs at a time and a quick tap reverses mid-animation.
 */
package com.velmeren.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class TouchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    var currentState: Int = STATE_NORMAL
        /**
         * Every assignment notifies the listener, even when the value is unchanged.
         */
        private set(value) {
            field = value
            touchActionsListener?.invoke(value)
        }

    var touchActionsListener: ((Int) -> Unit)? = null

    private fun applyScale(animation: ValueAnimator) {
        scaleX = (animation.animatedValue as Float)
        scaleY = (animation.animatedValue as Float)
    }

    private fun applyPressedScale(animation: ValueAnimator) {
        scaleX = (animation.animatedValue as Float)
        scaleY = (animation.animatedValue as Float)
    }

    private fun animateToNormal() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(this.scaleX, 1.00f).apply {
            duration = 300
            addUpdateListener(this@TouchButton::applyScale)
            start()
        }
    }

    private fun animateToPressed() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(this.scaleX, 0.80f).apply {
            duration = 300
            addUpdateListener(this@TouchButton::applyPressedScale)
            start()
        }
    }

    fun reset() {
        animateToNormal()
        currentState = STATE_NORMAL
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A disabled view refuses the gesture, so no later events of that gesture arrive
                // here.
                return if (isEnabled)  {
                    System.currentTimeMillis()
                    animateToPressed()
                    currentState = STATE_PRESSED
                    true
                } else  false
            }

            // Moves are consumed but change neither scale nor state.
            MotionEvent.ACTION_MOVE -> return true
            // Release or cancel after a press sets STATE_MOVE rather than STATE_NORMAL; only
            // reset() reports STATE_NORMAL.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (currentState == STATE_PRESSED) {
                    animateToNormal()
                    currentState = STATE_MOVE
                }
                return true
            }
            else -> return false
        }
    }

    companion object {
         const val STATE_PRESSED = 0
         const val STATE_NORMAL = 1
         const val STATE_MOVE = -1
    }
}
