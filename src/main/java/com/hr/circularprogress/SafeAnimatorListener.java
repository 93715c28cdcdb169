/*
 * Tracks whether an animation started and was not cancelled, so a subclass can call isActive()
 * inside onFinished() to learn whether the run ended normally. onFinished() is called on every end
 * before started is cleared, and after a cancel isActive() returns false there.
 */
package com.hr.circularprogress;

import android.animation.Animator;

abstract class SafeAnimatorListener implements Animator.AnimatorListener {

    private boolean started = false;
    private boolean cancelled = false;

    public boolean isActive() {
        return started && !cancelled;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // nothing
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        onFinished(animation);
        started = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
        started = true;
    }

    protected abstract void onFinished(Animator animation);
}
