/*
 * Placeholder row for the attractions list whose reset button invokes the callback given at
 * construction. It holds no data, so any two EmptyItems count as both the same and equal.
 */
package home.adapters

import android.view.View
import com.velmeren.ListItemType
import com.velmeren.R
import app.databinding.TextBinding as ItemHomeEmptyBinding
import app.base.BasePresenter
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import app.viewbinding.ViewBindingDelegate

internal class EmptyItem(val resetCallback: () -> Unit) : BasePresenter<Unit, EmptyItem.ViewHolder>(Unit) {

    override fun isEqual(item: FlexibleItem<*, *, *>): Boolean = isSameItem(item)

    override fun isSameItem(item: FlexibleItem<*, *, *>): Boolean = item is EmptyItem

    override fun bind() {
        holder?.run {
            itemBinding.run {
                // The listener is set again on every bind, so a reused holder always calls this
                // item's callback.
                resetButton.setOnClickListener { onResetClick(it) }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_home_empty

    override fun getItemType(): ListItemType = ListItemType.ATTRACTIONS_EMPTY

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    inner class ViewHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding by ViewBindingDelegate<ItemHomeEmptyBinding>(view)
    }

    /**
     * Ignores the clicked view and just runs the reset callback.
     */
    private fun onResetClick(view: View) {
        resetCallback()
    }
}
