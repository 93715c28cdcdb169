/*
 * Lists bookable days as cards. Each bind formats the day's date, colours the card by selection
 * and routes taps to onDayClick, and SameDay lets DiffUtil update only the days that changed.
 */
package booking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.analytics2.BookingDateBinding
import app.binding.BindingListAdapter
import app.binding.BindingViewHolder
import app.datetime.DateFormatter
import app.util2.getColorCompat
import com.velmeren.R
import com.velmeren.v2.venue.book.BookVenueViewModel.DayUiModel
import java.time.format.DateTimeFormatter

/** The bookable days of the book-venue screen (item_booking_date); a tap picks the day. */
class DayAdapter(private val onDayClick: (DayUiModel) -> Unit) :
    BindingListAdapter<DayUiModel, BookingDateBinding>(SameDay) {

    /**
     * The row is not attached to the parent here; the RecyclerView attaches it itself.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): BookingDateBinding =
        BookingDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * No per-holder setup is needed, since the click listener is set on each bind with the current
     * item.
     */
    override fun onViewHolderCreated(holder: BindingViewHolder<out BookingDateBinding>) = Unit

    override fun bindItem(binding: BookingDateBinding, item: DayUiModel, position: Int) {
        val context = binding.root.context
        binding.setDateItem(item)
        // Only dated days are listed (BookVenueViewModel.dayUiModels).
        binding.dateText.text = item.day.date?.let { DAY_LABEL.format(DateFormatter.parse(it)) }
        // A selected day gets white text on a colorPrimary card; any other day gets text_dark on
        // white.
        binding.dateText.setTextColor(context.getColorCompat(if (item.isSelected) R.color.white else R.color.text_dark))
        binding.cardView.setCardBackgroundColor(context.getColorCompat(if (item.isSelected) R.color.colorPrimary else R.color.white))
        binding.root.setOnClickListener { onDayClick(item) }
    }

    private object SameDay : DiffUtil.ItemCallback<DayUiModel>() {
        /**
         * A day keeps its identity across selection changes, so toggling isSelected rebinds the
         * row in place instead of removing and inserting it.
         */
        override fun areItemsTheSame(oldItem: DayUiModel, newItem: DayUiModel) = oldItem.day == newItem.day
        override fun areContentsTheSame(oldItem: DayUiModel, newItem: DayUiModel) = oldItem == newItem
    }

    private companion object {
        /** e.g. "Mon 14". */
        val DAY_LABEL: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE d")
    }
}
