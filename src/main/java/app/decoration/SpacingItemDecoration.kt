package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between the rows of a linear list, across or down as it scrolls.
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        val layoutManager = parent.layoutManager as? LinearLayoutManager
        if (layoutManager?.orientation == RecyclerView.HORIZONTAL) {
            outRect.right = spacing
        } else {
            outRect.bottom = spacing
        }
    }
}
