/*
 * Presents a divider row whose only input is the height given at construction. bind passes that
 * height to the binding's count; the item carries Unit as data.
 */
package purchase.items

import android.view.View
import app.base.BasePresenter
import app.databinding.CountBinding as ItemReclaimDividerBinding
import com.velmeren.ListItemType
import com.velmeren.R
import app.viewbinding.ViewBindingDelegate
import app.flexible.FlexibleViewHolder

class ReclaimDividerItem(
    private val height: Int
) : BasePresenter<Unit, ReclaimDividerItem.ReclaimDividerViewHolder>(Unit) {

    override fun getType(): ListItemType {
        return ListItemType.RECLAIM_DIVIDER_ITEM
    }

    override fun createViewHolder(view: View): ReclaimDividerViewHolder {
        return ReclaimDividerViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_reclaim_divider
    }

    inner class ReclaimDividerViewHolder(view: View) : FlexibleViewHolder(view) {

        val itemBinding by ViewBindingDelegate<ItemReclaimDividerBinding>(view)
    }

    /**
     * height never changes after construction, so every rebind sets the same value.
     */
    override fun bind() {
        holder?.itemBinding?.apply {
            setCount(height)
        }
    }
}
