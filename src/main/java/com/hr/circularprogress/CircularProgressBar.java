package com.hr.circularprogress;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The indeterminate circular progress view that the layouts and bindings name. It is castorflex's
 * CircularProgressBar (library-circular, served), under the package the app's copies use.
 */
public class CircularProgressBar extends fr.castorflex.android.circularprogressbar.CircularProgressBar {

    public CircularProgressBar(Context context) {
        super(context);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
