/*
 * Owns an ordered list of rows and a map from each view holder to the row last bound to it. Every
 * change goes through setItems, insert, remove, replace or clear, each of which updates the list,
 * resets row positions and then notifies RecyclerView. Binding links a holder to its row and calls
 * the row's bind. Rebinding or recycling a holder first releases its previous link.
 */
package recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder

/**
 * Shows a list of [FlexibleItem]s: each row's type picks its layout and view holder, and the row
 * binds itself. Every change renumbers the rows' positions.
 */
open class RecyclerItemAdapter(context: Context) : RecyclerView.Adapter<FlexibleViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    private val rows = mutableListOf<FlexibleItem<*, *, *>>()

    /**
     * Lets a holder find the row it last showed, even after that row was removed or taken over by
     * another holder.
     */
    private val boundRows = HashMap<FlexibleViewHolder, FlexibleItem<*, *, *>>()

    val items: List<FlexibleItem<*, *, *>>
        get() = rows

    /**
     * Replaces the rows. With [animate], only the rows that differ (by isSameItem and
     * isContentSame) are redrawn.
     */
    fun setItems(items: List<FlexibleItem<*, *, *>>, animate: Boolean = false) {
        // A copy is taken before the list is cleared and refilled in place, since the diff needs
        // the old contents.
        val old = rows.toList()
        rows.clear()
        rows.addAll(items)
        renumber()
        if (animate) {
            DiffUtil.calculateDiff(RowDiff(old, rows)).dispatchUpdatesTo(this)
        } else {
            notifyDataSetChanged()
        }
    }

    fun addItem(item: FlexibleItem<*, *, *>) = insertItem(rows.size, item)

    fun add(item: FlexibleItem<*, *, *>) = addItem(item)

    fun insertItem(position: Int, item: FlexibleItem<*, *, *>) {
        rows.add(position, item)
        renumber()
        notifyItemInserted(position)
    }

    fun removeItem(position: Int) {
        // A detached row gets position -1 so it no longer claims a place in the list.
        rows.removeAt(position).setPosition(-1)
        renumber()
        notifyItemRemoved(position)
    }

    fun replaceItem(position: Int, item: FlexibleItem<*, *, *>) {
        // No renumber is needed here because only this one slot changes.
        rows[position].setPosition(-1)
        rows[position] = item
        item.setPosition(position)
        notifyItemChanged(position)
    }

    fun getItemAt(position: Int): FlexibleItem<*, *, *> = rows[position]

    fun clear() {
        // The count is read before clearing so the removed range covers every former row; on an
        // empty list it is 0.
        val count = rows.size
        rows.forEach { it.setPosition(-1) }
        rows.clear()
        notifyItemRangeRemoved(0, count)
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].itemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexibleViewHolder {
        // The view type is the row type's ordinal, so any row of that type can build the holder.
        // first throws if no row has that type.
        val row = rows.first { it.itemType.ordinal == viewType }
        return row.createViewHolder(inflater.inflate(row.layoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: FlexibleViewHolder, position: Int) {
        // Releases the row this holder showed before, so a reused holder is never linked to two
        // rows.
        release(holder)
        @Suppress("UNCHECKED_CAST")
        val row = rows[position] as FlexibleItem<*, *, FlexibleViewHolder>
        row.setHolder(holder)
        boundRows[holder] = row
        row.bind()
    }

    override fun onViewRecycled(holder: FlexibleViewHolder) = release(holder)

    /**
     * Unbinds the row last bound to [holder], unless that row has moved on to another holder.
     */
    private fun release(holder: FlexibleViewHolder) {
        // Example: row A is bound to holder H1 and later rebound to H2. Releasing H1 finds
        // A.holder is H2 and leaves A alone.
        boundRows.remove(holder)?.takeIf { it.holder === holder }?.recycle()
    }

    private fun renumber() = rows.forEachIndexed { index, row -> row.setPosition(index) }

    private class RowDiff(
        private val old: List<FlexibleItem<*, *, *>>,
        private val new: List<FlexibleItem<*, *, *>>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size

        override fun getNewListSize() = new.size

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
            old[oldPosition].isSameItem(new[newPosition])

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
            old[oldPosition].isContentSame(new[newPosition])
    }
}
