/*
 * Recycler adapter that, on detach from its RecyclerView, calls recycle on each current
 * RecyclableViewItem. A null items list does nothing.
 */
package app.drawing

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import recycler.RecyclerItemAdapter

class RecyclableItemAdapter(context: Context) : RecyclerItemAdapter(context) {

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        items?.filterIsInstance<RecyclableViewItem>()?.forEach(RecyclableViewItem::recycle)
    }
}
