/*
 * Row for one nearby attraction that shows its thumbnail and name. Tapping the row hands that
 * attraction to the listener supplied at construction.
 */
package home.adapters

import android.view.View
import com.velmeren.ListItemType
import com.velmeren.R
import com.velmeren.api.entities.response.Attraction
import app.databinding.LabeledContentBinding as ItemPlacesDetailNearbyAttractionBinding
import app.base.BasePresenter
import app.flexible.FlexibleViewHolder
import app.viewbinding.ViewBindingDelegate

internal class NearbyAttractionItem(data: Attraction, private val listener: (Attraction) -> Unit) :
    BasePresenter<Attraction, NearbyAttractionItem.ViewHolder>(data) {

    override fun bind() {
        holder?.run {
            itemBinding.run {
                setSubtitle(itemData?.image?.thumbnail)
                setLabel(itemData.name)
                // The click listener is replaced on every bind, so a reused holder reports this
                // item's attraction rather than a previous one.
                root.setOnClickListener { onItemClick(this@NearbyAttractionItem, it) }
            }
        }
    }

    override fun getLayoutRes() = R.layout.item_places_detail_nearby_attraction

    override fun getItemType() = ListItemType.PLACES_DETAIL_NEARBY_ATTRACTIONS_ITEM

    override fun createViewHolder(view: View) = ViewHolder(view)

    internal inner class ViewHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding by ViewBindingDelegate<ItemPlacesDetailNearbyAttractionBinding>(view)
    }

    /**
     * Ignores the view and forwards the item's attraction. PlacesMiscItemsList supplies its
     * onAttractionClick here, which adds the current location before calling its own listener.
     */
    private fun onItemClick(item: NearbyAttractionItem, view: View) {
        item.listener(item.itemData)
    }
}
