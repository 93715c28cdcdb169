/*
 * Lists the selected day's time slots as cards whose colour and tap handling follow two flags of
 * each TimeSlotUiModel, isSelected and isAllowedForSelection. Taps on allowed slots go to
 * onTimeSlotClick, and SameSlot matches rows by their time slot for DiffUtil.
 */
package booking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.analytics2.ItemBookingTimeSlotBinding
import app.binding.BindingListAdapter
import app.binding.BindingViewHolder
import app.util2.getColorCompat
import com.google.android.material.card.MaterialCardView
import com.velmeren.R
import com.velmeren.v2.venue.book.BookVenueViewModel.TimeSlotUiModel

/**
 * The selected day's time slots (item_booking_time_slot). A slot that is full or whose valid
 * quantities leave out the party is shown disabled and takes no tap.
 */
class TimeSlotAdapter(private val onTimeSlotClick: (TimeSlotUiModel) -> Unit) :
    BindingListAdapter<TimeSlotUiModel, ItemBookingTimeSlotBinding>(SameSlot) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemBookingTimeSlotBinding =
        ItemBookingTimeSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * No per-holder setup is needed; listeners are set on each bind.
     */
    override fun onViewHolderCreated(holder: BindingViewHolder<out ItemBookingTimeSlotBinding>) = Unit

    override fun bindItem(binding: ItemBookingTimeSlotBinding, item: TimeSlotUiModel, position: Int) {
        val context = binding.root.context
        // Read once so that the colour, the enabled state and the click guard below all agree.
        val selectable = item.isAllowedForSelection
        binding.setTimeSlot(item)
        // "HH:mm:ss" shown as "HH:mm"; a walk-in slot has no time.
        binding.timeText.text = item.timeSlot.time?.take(5) ?: context.getString(R.string.walk_in_type)
        binding.timeText.setTextColor(context.getColorCompat(if (item.isSelected) R.color.white else R.color.text_dark))
        (binding.root as MaterialCardView).setCardBackgroundColor(
            context.getColorCompat(
                when {
                    // Selection is checked first, so a selected slot stays colorPrimary even when
                    // it is not allowed for selection.
                    item.isSelected -> R.color.colorPrimary
                    selectable -> R.color.white
                    else -> R.color.booking_slot_unavailable
                }
            )
        )
        // The listener below repeats the selectable check, so the callback never gets an unallowed
        // slot, whatever the view's enabled state.
        binding.root.isEnabled = selectable
        binding.root.setOnClickListener { if (selectable) onTimeSlotClick(item) }
    }

    private object SameSlot : DiffUtil.ItemCallback<TimeSlotUiModel>() {
        /**
         * A slot counts as the same row even when its selection or availability changes, so such
         * changes rebind the row in place.
         */
        override fun areItemsTheSame(oldItem: TimeSlotUiModel, newItem: TimeSlotUiModel) = oldItem.timeSlot == newItem.timeSlot
        override fun areContentsTheSame(oldItem: TimeSlotUiModel, newItem: TimeSlotUiModel) = oldItem == newItem
    }
}
