/*
 * Callbacks for a Drawable being attached, detached or changed.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable

interface DrawableListener {
    fun onDrawableAttached(drawable: Drawable)

    fun onDrawableDetached(drawable: Drawable)

    fun onDrawableChanged(drawable: Drawable)
}
