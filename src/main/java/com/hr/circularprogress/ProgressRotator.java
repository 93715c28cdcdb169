/*
 * Draws a 300-degree arc that steps around by 50 degrees once a second. start() advances the
 * drawable and schedules rotateTask on it. Each run of the task moves the shared rotationAngle,
 * reschedules itself while the drawable reports it is running, and advances the drawable again.
 * stop() unschedules the task.
 */
package com.hr.circularprogress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

class ProgressRotator implements ProgressDelegate {

    /*
    * Amount of time between each animated frame
    */
    private static final long frameDelayMillis = TimeUnit.SECONDS.toMillis(1);

    private final ProgressDrawable drawable;
    /**
     * Start angle in degrees, written only by rotateTask and read by draw(). After 350 the next
     * step gives 400 % 360 = 40, so the value always stays in 0..359.
     */
    private int rotationAngle;

    ProgressRotator(final ProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        int arcAngle = 300;
        canvas.drawArc(drawable.getArcBounds(), rotationAngle, arcAngle, false, paint);
    }

    @Override
    public void start() {
        drawable.advance();
        drawable.scheduleSelf(rotateTask, SystemClock.uptimeMillis() + frameDelayMillis);
    }

    @Override
    public void stop() {
        drawable.unscheduleSelf(rotateTask);
    }

    private final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            //Keep the angle within a full turn
            rotationAngle = (rotationAngle + 50) % 360;

            if (drawable.isRunning()) {
                drawable.scheduleSelf(this, SystemClock.uptimeMillis() + frameDelayMillis);
            }
            drawable.advance();
        }
    };
}
