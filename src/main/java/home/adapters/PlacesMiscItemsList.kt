/*
 * Section row holding a horizontal nested list of attractions, with each attraction rendered as a
 * NearbyAttractionItem. Each view holder owns its own RecyclerItemAdapter, which init wires once
 * to the inner RecyclerView together with spacing and a horizontal linear layout. Every bind
 * clears that adapter and refills it with fresh child items. A child's click comes back through
 * onAttractionClick, which pairs the attraction with the current location before calling the
 * listener; setLocation can replace that location at any time.
 */
package home.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.ListItemType
import com.velmeren.R
import com.velmeren.api.entities.response.Attraction
import com.velmeren.api.entities.response.Location
import app.databinding.ListBinding2 as ItemPlacesDetailMiscItemsBinding
import app.base.BasePresenter
import app.decoration.SpacingItemDecoration
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import recycler.RecyclerItemAdapter
import app.viewbinding.ViewBindingDelegate

internal class PlacesMiscItemsList(
    data: List<Attraction>,
    private var location: Location?,
    private val listener: (Attraction, Location?) -> Unit
) : BasePresenter<List<Attraction>, PlacesMiscItemsList.ViewHolder>(data) {

    /**
     * Any two instances count as both the same and equal, whatever attractions they hold.
     */
    override fun isEqual(item: FlexibleItem<*, *, *>): Boolean = isSameItem(item)

    override fun isSameItem(item: FlexibleItem<*, *, *>): Boolean = item is PlacesMiscItemsList

    override fun bind() {
        holder?.run {
            itemBinding.run {
                // Passes a string resource id, not resolved text, to the binding's count variable.
                setCount(R.string.title_closes_attractions)
            }
            adapter.run {
                // Empties the adapter first, then installs one child per attraction. An empty list
                // leaves the inner list empty.
                clear()
                val items = itemData.map { NearbyAttractionItem(it, ::onAttractionClick) }
                setItems(items)
            }
        }
    }

    /**
     * Reads location at click time, so a setLocation call made after bind still reaches the
     * listener.
     */
    private fun onAttractionClick(attraction: Attraction) {
        listener(attraction, location)
    }

    override fun getLayoutRes(): Int = R.layout.item_places_detail_misc_items

    override fun getItemType(): ListItemType = ListItemType.PLACES_DETAIL_FREE_STARTERS_ITEM

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    fun setLocation(location: Location?) {
        this.location = location
    }

    internal inner class ViewHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding by ViewBindingDelegate<ItemPlacesDetailMiscItemsBinding>(view)
        /**
         * Declared above init, so it is already initialized when init assigns it to the inner
         * RecyclerView.
         */
        val adapter: RecyclerItemAdapter =
            RecyclerItemAdapter(itemBinding.recyclerView.context)

        init {
            itemBinding.recyclerView.run {
                adapter = this@ViewHolder.adapter
                // The keyline_1 dimension is truncated to whole pixels by toInt before it is used
                // as spacing.
                addItemDecoration(SpacingItemDecoration(context.resources.getDimension(R.dimen.keyline_1).toInt()))
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        }
    }
}
