package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space below chosen rows: [spacings] maps a row's position to its space in pixels.
 */
class SpaceItemDecoration(private val spacings: Map<Int, Int>) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacings[parent.getChildAdapterPosition(view)] ?: 0
    }
}
