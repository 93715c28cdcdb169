package ui

import android.view.View

object Decor {

    /**
     * A dialog's decor view drawn behind the system bars, as the activity's root view is.
     */
    @JvmStatic
    fun setupTransparentWindowGestureEnabled(decorView: View, enabled: Boolean) =
        ViewUtils.setupRootView(decorView, enabled)
}
