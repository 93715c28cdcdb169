/*
 * Presents one attraction card in a list: thumbnail, name, an entry-cost line with a bold label,
 * distance from an optional user location, and a row of colored label tags. Identity is the
 * attraction id, while full equality also compares the state and the location, so a location
 * change alone makes otherwise identical cards unequal. Taps on the card are forwarded to the
 * supplied listener with this item itself.
 */
package home.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import com.velmeren.ListItemType
import com.velmeren.R
import app.databinding.PromoCardBinding as ItemAttractionBinding
import app.databinding.AbstractCardBinding as ItemTagBinding
import app.attraction4.AttractionState
import app.base.BasePresenter
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import app.viewbinding.ViewBindingDelegate
import listeners.ItemClickListener
import app.extensions.toAndroidLocation
import app.util2.inflater
import app.util2.metersToMiles
import app.util2.formatDistance

class AttractionItem(
    attraction: AttractionState,
    val location: Location?,
    private val itemClickListener: ItemClickListener<AttractionItem>
) : BasePresenter<AttractionState, AttractionItem.ViewHolder>(attraction), View.OnClickListener {

    /**
     * Equal only when the other item is an AttractionItem with equal state and an equal, possibly
     * null, location.
     */
    override fun isEqual(item: FlexibleItem<*, *, *>): Boolean =
        if (item is AttractionItem) {
            item.itemData == this.itemData &&
                    item.location == this.location
        } else false

    override fun isSameItem(item: FlexibleItem<*, *, *>): Boolean =
        item is AttractionItem && item.itemData.attraction.id == this.itemData.attraction.id

    override fun bind() {
        holder?.run {
            itemBinding.run {
                val attraction = itemData.attraction
                // The call is skipped entirely when image or thumbnail is null.
                attraction.image?.thumbnail?.let { setButtonText(it) }
                setSubtitle(attraction.name)

                val context = itemView.context
                val resources = context.resources

                // Bold covers only the label. For a five-character label, start is 0 and the span
                // covers 0 to 5. SPAN_INCLUSIVE_EXCLUSIVE leaves the end exclusive, so the four
                // spaces and the cost appended afterwards stay regular weight.
                val description = SpannableStringBuilder()
                val boldSpan = StyleSpan(Typeface.BOLD)

                var start = description.length
                description.append(resources.getString(R.string.home_entry))
                description.setSpan(boldSpan, start, description.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                description.append("    " + resources.getString(R.string.home_item_value, attraction.adultCost.toString()))
                setDescription(description)

                // Fills the title with the distance text, or a placeholder when no location is
                // known.
                updateDistance()
                setClickListener(this@AttractionItem)
                // Tag views are rebuilt on every bind; clearing first keeps tags from piling up
                // when this view holder is reused for another attraction.
                actions.removeAllViews()
                attraction.labels.forEach { label ->
                    val tagBinding = DataBindingUtil.inflate<ItemTagBinding>(
                            context.inflater,
                            R.layout.item_tag, actions, false
                    )
                    tagBinding.labelView.text = label.text
                    // Color.parseColor throws IllegalArgumentException if a label's color string
                    // can't be parsed, which would abort the whole bind.
                    tagBinding.labelView.setTextColor(Color.parseColor(label.textColor))
                    tagBinding.cardView.setCardBackgroundColor(Color.parseColor(label.backgroundColor))
                    actions.addView(tagBinding.root)
                }
            }
        }
    }

    /**
     * Measures in meters from the attraction's location, converted to an Android Location, to the
     * user location with distanceTo. It then passes the result through metersToMiles and
     * formatDistance. A null location shows the placeholder string instead.
     */
    private fun updateDistance() {
        holder?.run {
            itemBinding.run {
                val resources = itemView.context.resources
                val locationDistance = if (location != null) {
                    val distance = itemData.attraction.location.toAndroidLocation().distanceTo(location)
                    distance.metersToMiles().formatDistance()
                } else {
                    resources.getString(R.string.placeholder_distance)
                }
                setTitle(locationDistance)
            }
        }
    }

    override fun onClick(v: View) {
        itemClickListener.onItemClick(this)
    }

    override fun getLayoutRes(): Int = R.layout.item_attraction

    override fun getItemType(): ListItemType = ListItemType.ATTRACTIONS_ITEM

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    inner class ViewHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding by ViewBindingDelegate<ItemAttractionBinding>(view)
    }
}
