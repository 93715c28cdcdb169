/*
 * Info row that hands its DetailTextProvider to the binding's visit variable, so all displayed
 * text comes from the provider through the binding.
 */
package home.adapters

import android.view.View
import app.analytics2.VisitItemBinding as ItemPlacesDetailInfoBinding
import com.velmeren.ListItemType
import com.velmeren.R
import app.attraction2.DetailTextProvider
import app.base.BasePresenter
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import app.viewbinding.ViewBindingDelegate

class PlacesInfoItem(data: DetailTextProvider) :
    BasePresenter<DetailTextProvider, PlacesInfoItem.ViewHolder>(data) {

    /**
     * Any two PlacesInfoItems count as both the same and equal regardless of their providers, so
     * comparison never reports a content change between them.
     */
    override fun isEqual(item: FlexibleItem<*, *, *>): Boolean = isSameItem(item)

    override fun isSameItem(item: FlexibleItem<*, *, *>): Boolean = item is PlacesInfoItem

    override fun bind() {
        holder?.run {
            itemBinding.setVisit(itemData)
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_places_detail_info

    override fun getItemType(): ListItemType = ListItemType.PLACES_DETAIL_INFO

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    inner class ViewHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding by ViewBindingDelegate<ItemPlacesDetailInfoBinding>(view)
    }
}
