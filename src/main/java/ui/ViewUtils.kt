package ui

import android.view.View

object ViewUtils {

    private const val EDGE_TO_EDGE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

    /**
     * Lets the root view draw behind the status and navigation bars, or stops it when
     * [edgeToEdge] is false.
     */
    @JvmStatic
    fun setupRootView(view: View, edgeToEdge: Boolean) {
        view.systemUiVisibility = if (edgeToEdge) {
            view.systemUiVisibility or EDGE_TO_EDGE
        } else {
            view.systemUiVisibility and EDGE_TO_EDGE.inv()
        }
    }
}
