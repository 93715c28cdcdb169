/*
 * Map card on a place detail screen. On bind it passes AttractionInfo and a click handler to the
 * binding and flags the map view as having transient state. On unbind it clears the map's overlays
 * and detaches the map. Each view holder installs a touch listener that consumes every touch on
 * the map, so the map view's own touch handling never runs. Taps reach the handler only through
 * the binding's click listener.
 */
package home.adapters

import android.view.MotionEvent
import android.view.View
import com.velmeren.ListItemType
import com.velmeren.R
import app.databinding.MapCardBinding as ItemPlacesDetailMapBinding
import app.attraction2.AttractionInfo
import app.base.BasePresenter
import app.drawing.RecyclableViewItem
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import app.viewbinding.ViewBindingDelegate

class PlacesMapItem(
        data: AttractionInfo,
        private val handler: () -> Unit
) : BasePresenter<AttractionInfo, PlacesMapItem.ViewHolder>(data), RecyclableViewItem, View.OnClickListener {

    override fun isEqual(item: FlexibleItem<*, *, *>): Boolean = isSameItem(item)

    override fun isSameItem(item: FlexibleItem<*, *, *>): Boolean = item is PlacesMapItem

    override fun bind() {
        holder?.run {
            itemBinding.run {
                setItem(itemData)
                setClickListener(this@PlacesMapItem)
                // Set on every bind; unbind clears overlays and detaches but leaves this flag as
                // it is.
                mapView.setHasTransientState(true)
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_places_detail_map

    override fun getItemType(): ListItemType = ListItemType.PLACES_DETAIL_MAP

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    override fun unbind() {
        holder?.run {
            // The safe call skips cleanup if the binding has no mapView.
            itemBinding.mapView?.run {
                overlays.clear()
                onDetach()
            }
        }
    }

    override fun onClick(view: View) {
        handler()
    }

    inner class ViewHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding by ViewBindingDelegate<ItemPlacesDetailMapBinding>(view)

        init {
            // Installed once per view holder, not per bind, so it stays in place across rebinds.
            itemBinding.mapView.setOnTouchListener(this::onMapTouch)
        }

        // Consumes every touch event on the map
        private fun onMapTouch(v: View, event: MotionEvent): Boolean {
            return true
        }
    }
}
