/*
 * A DrawableListener tied to a View of type T, exposed as target.
 */
package app.ui.drawable

import android.view.View

interface ViewDrawableListener<T : View> : DrawableListener {
    val target: T
}
