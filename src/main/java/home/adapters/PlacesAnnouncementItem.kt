/*
 * A list row that shows an attraction's announcement in a data-bound card and passes taps on the
 * card to the toggle callback its owner supplies. For list diffing, isSameItem treats any two
 * announcement rows as the same row. isEqual tells two such rows apart only by their announcement
 * value.
 */
package home.adapters

import android.view.View
import app.analytics2.CategoryCardBinding
import app.attraction2.AnnouncementProvider
import app.base.BasePresenter
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import app.viewbinding.ViewBindingDelegate
import com.velmeren.ListItemType
import com.velmeren.R

/**
 * The attraction's announcement card; a tap on it toggles the announcement open or closed.
 */
class PlacesAnnouncementItem(data: AnnouncementProvider, private val toggleListener: () -> Unit) :
    BasePresenter<AnnouncementProvider, PlacesAnnouncementItem.ViewHolder>(data) {

    override fun isSameItem(item: FlexibleItem<*, *, *>): Boolean = item is PlacesAnnouncementItem

    override fun isEqual(item: FlexibleItem<*, *, *>): Boolean =
        item is PlacesAnnouncementItem && item.itemData.announcement == itemData.announcement

    override fun bind() {
        // Nothing happens while no view holder is attached. Once one is, each bind sets the card's
        // binding data and click listener again.
        holder?.run {
            itemBinding.setCategory(itemData)
            itemBinding.cardView.setOnClickListener { toggleListener() }
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_places_detail_announcement

    override fun getItemType(): ListItemType = ListItemType.PLACES_DETAIL_ANNOUNCEMENT

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    inner class ViewHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding by ViewBindingDelegate<CategoryCardBinding>(view)
    }
}
