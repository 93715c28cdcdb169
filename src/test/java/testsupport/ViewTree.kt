package testsupport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The view and every view below it, depth first: what the screen tests look through. */
fun View.all(): List<View> =
    if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

/** Robolectric reports the window hidden; shown, as on a device, the screens' Lottie animations play. */
fun Activity.showWindow() {
    ReflectionHelpers.callInstanceMethod<Any>(
        window.decorView.viewRootImpl, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true)
    )
}
