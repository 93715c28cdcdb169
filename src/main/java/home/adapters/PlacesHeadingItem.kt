/*
 * A list row that shows an attraction's description by handing its DescriptionItem to a data-bound
 * layout. isSameItem treats any two such rows as the same row, and isEqual compares only their
 * description values, so the item's other fields play no part in equality.
 */
package home.adapters

import android.view.View
import app.analytics2.DescriptionBinding
import app.attraction2.DescriptionItem
import app.base.BasePresenter
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import app.viewbinding.ViewBindingDelegate
import com.velmeren.ListItemType
import com.velmeren.R

/**
 * The attraction's description text.
 */
class PlacesHeadingItem(data: DescriptionItem) :
    BasePresenter<DescriptionItem, PlacesHeadingItem.ViewHolder>(data) {

    override fun isSameItem(item: FlexibleItem<*, *, *>): Boolean = item is PlacesHeadingItem

    override fun isEqual(item: FlexibleItem<*, *, *>): Boolean =
        item is PlacesHeadingItem && item.itemData.description == itemData.description

    override fun bind() {
        // Skipped when no view holder is attached.
        holder?.itemBinding?.setDescriptionItem(itemData)
    }

    override fun getLayoutRes(): Int = R.layout.item_places_detail_description

    override fun getItemType(): ListItemType = ListItemType.PLACES_DETAIL_DESCRIPTION

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    inner class ViewHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding by ViewBindingDelegate<DescriptionBinding>(view)
    }
}
