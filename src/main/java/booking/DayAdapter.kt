package booking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.BookingDateBinding
import app.datetime.DateFormatter
import app.util2.getColorCompat
import com.velmeren.R
import com.velmeren.v2.venue.book.BookVenueViewModel.DayUiModel
import java.time.format.DateTimeFormatter

/** The bookable days of the book-venue screen (item_booking_date); a tap picks the day. */
class DayAdapter(private val onDayClick: (DayUiModel) -> Unit) :
    ListAdapter<DayUiModel, DayAdapter.DayHolder>(SameDay) {

    class DayHolder(val binding: BookingDateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayHolder(BookingDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        holder.binding.setDateItem(item)
        // Only dated days are listed (BookVenueViewModel.dayUiModels).
        holder.binding.dateText.text = item.day.date?.let { DAY_LABEL.format(DateFormatter.parse(it)) }
        holder.binding.dateText.setTextColor(context.getColorCompat(if (item.isSelected) R.color.white else R.color.text_dark))
        holder.binding.cardView.setCardBackgroundColor(context.getColorCompat(if (item.isSelected) R.color.colorPrimary else R.color.white))
        holder.itemView.setOnClickListener { onDayClick(item) }
    }

    private object SameDay : DiffUtil.ItemCallback<DayUiModel>() {
        override fun areItemsTheSame(oldItem: DayUiModel, newItem: DayUiModel) = oldItem.day == newItem.day
        override fun areContentsTheSame(oldItem: DayUiModel, newItem: DayUiModel) = oldItem == newItem
    }

    private companion object {
        /** e.g. "Mon 14". */
        val DAY_LABEL: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE d")
    }
}
