/*
 * Renders one visit in the visits list: the venue name, a thumbnail, the distance from the given
 * location and a status button whose background and label follow the visit's state. Rows match by
 * venue id. Their content matches by DTO, location and interactive flag, with an extra check on
 * the used flag when both visits are redeemed. Clicks on the whole row and clicks on the action
 * button go to separate callbacks.
 */
package home.adapters

import android.location.Location
import android.view.View
import app.attraction4.Venue
import app.attraction4.VisitItemDto
import app.attraction4.VisitState
import app.base.BasePresenter
import app.extensions.toAndroidLocation
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import app.util2.formatDistance
import app.util2.getColorCompat
import app.util2.metersToMiles
import app.viewbinding.ViewBindingDelegate
import com.velmeren.ListItemType
import com.velmeren.R
import app.databinding.InfoBaseBinding as ItemVisitBinding

class VisitAdapterItem(
    data: VisitItemDto,
    private val isInteractive: Boolean,
    private val location: Location?,
    private val itemClickAction: (VisitItemDto) -> Unit,
    private val visitClickAction: (VisitItemDto) -> Unit
) :
    BasePresenter<VisitItemDto, VisitAdapterItem.VisitHolder>(data) {

    inner class VisitHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding by ViewBindingDelegate<ItemVisitBinding>(view)
    }

    override fun isContentSame(other: FlexibleItem<*, *, *>?): Boolean {
        // When either state is not Redeemed the extra check passes; when both are, a differing
        // isUsed makes the contents differ.
        return (other is VisitAdapterItem && other.itemData == itemData && other.location == location && other.isInteractive == isInteractive).let {
            // Two redeemed visits only match while their used flag is the same
            it && (other as VisitAdapterItem).itemData.state.let { otherState ->
                otherState !is VisitState.Redeemed || itemData.state !is VisitState.Redeemed ||
                        otherState.redeemedItemDto.isUsed == (itemData.state as VisitState.Redeemed).redeemedItemDto.isUsed
            }
        }
    }

    override fun isSameItem(other: FlexibleItem<*, *, *>?): Boolean {
        return other is VisitAdapterItem && other.itemData.venue.id == itemData.venue.id
    }

    override fun getType(): ListItemType = ListItemType.VISIT_ITEM
    override fun getLayoutRes(): Int = R.layout.item_visit

    override fun createViewHolder(view: View): VisitHolder {
        return VisitHolder(view)
    }

    override fun bind() {
        holder?.let {
            val resources = it.itemView.resources
            val context = it.itemView.context

            val binding = it.itemBinding
            binding.setCode(itemData.venue.name)
            binding.setDescription(itemData.venue.image?.thumbnail ?: "")
            // Without a location the placeholder shows. Otherwise the venue's point becomes an
            // Android Location, and its distance in meters to the given location is converted to
            // miles and formatted.
            binding.setTitle(if (location == null) resources.getString(R.string.placeholder_distance) else resources.getString(
                R.string.location_distance_away,
                itemData.venue.location.toAndroidLocation().distanceTo(location).metersToMiles().formatDistance()
            ))

            val (drawable, textRes) = when (val currentState = itemData.state) {
                is VisitState.Redeemed -> {
                    // Canceled is checked before used: a visit both used and canceled gets the
                    // grey background and the canceled label.
                    val drawable = if (currentState.redeemedItemDto.isUsed || currentState.redeemedItemDto.isCanceled) R.drawable.grey_rounded_rectangle else R.drawable.bg_extended_fab
                    drawable to if (currentState.redeemedItemDto.isCanceled) R.string.canceled else if (currentState.redeemedItemDto.isUsed) R.string.used else R.string.in_use
                }
                else -> if (currentState is VisitState.Inactive)
                    R.drawable.bg_extended_fab to R.string.booked
                else if (currentState is VisitState.Active)
                    R.drawable.blue_rounded_rectangle_primary to R.string.ready
                else if (currentState is VisitState.Initial)
                    R.drawable.blue_rounded_rectangle_primary to R.string.ready
                else throw NoWhenBranchMatchedException()
            }

            binding.setActive(isInteractive.not())

            binding.actionButton.setBackgroundResource(drawable)
            binding.setSubtitle(resources.getString(textRes))
            // Attractions and restaurants share one gradient; any other venue type throws while
            // binding.
            val bg = when (itemData.venue) {
                is Venue.Attraction -> R.drawable.circle_gradient_history_background
                is Venue.Restaurant -> R.drawable.circle_gradient_history_background
                else -> throw NoWhenBranchMatchedException()
            }

            binding.logoImage.setBackgroundResource(bg)
            binding.root.setBackgroundColor(context.getColorCompat(R.color.white))

            binding.root.setOnClickListener {
                itemClickAction.invoke(itemData)
            }
            binding.actionButton.setOnClickListener {
                visitClickAction.invoke(itemData)
            }
            // Pushes the variables set above onto the views now rather than at the next frame, so
            // the row is filled before it is measured and drawn.
            binding.executePendingBindings()
        }
    }

}
