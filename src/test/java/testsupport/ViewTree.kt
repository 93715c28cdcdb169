package testsupport

import android.view.View
import android.view.ViewGroup

/** The view and every view below it, depth first: what the screen tests look through. */
fun View.all(): List<View> =
    if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)
