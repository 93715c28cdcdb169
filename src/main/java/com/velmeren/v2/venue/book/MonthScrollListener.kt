/*
 * Keeps a month-and-year header in sync with the day list while it scrolls. On each scroll it
 * picks the edge day the list is moving toward and looks it up in the view model's current day
 * list. The header is reformatted only when that day differs from the last one shown.
 */
package com.velmeren.v2.venue.book

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.VenueBookBinding
import app.datetime.DateFormatter
import java.time.format.DateTimeFormatter

class MonthScrollListener(
    private val viewModel: BookVenueViewModel,
    private val binding: VenueBookBinding
) : RecyclerView.OnScrollListener() {

    private val formatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    /**
     * This field changes only after a date parses successfully, so a scroll that yields no usable
     * day never resets it.
     */
    private var previousDay: BookVenueViewModel.DayUiModel? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val itemPosition = when {
            // A forward scroll or no movement (dx >= 0) uses the last fully visible item, and a
            // backward scroll uses the first. Either call returns -1 when no item is fully
            // visible.
            dx >= 0 -> layoutManager.findLastCompletelyVisibleItemPosition()
            else -> layoutManager.findFirstCompletelyVisibleItemPosition()
        }
        // For -1 or a stale index, getOrNull gives null instead of throwing.
        val day = viewModel.dayUiModels.value?.getOrNull(itemPosition)
        if (previousDay?.day != day?.day) {
            // A null day or date returns early and leaves the header as it was.
            val date = day?.day?.date?.let { DateFormatter.parse(it) } ?: return
            binding.detailsText.text = formatter.format(date)
            previousDay = day
        }
    }
}
