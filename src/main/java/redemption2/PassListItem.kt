/*
 * Shows a horizontally scrolling list of redeemable passes with a selection summary, one
 * RedemptionPassItem per pass. The presenter owns a single RedemptionSummary, and bind fills it
 * from the list data, recounts the selected passes and hands it to both the binding and the
 * holder. Each child item gets two callbacks from this presenter: one asks whether the selection
 * cap is reached, and the other adjusts the count and forwards the pass to itemClickListener.
 */
package redemption2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BasePresenter
import com.velmeren.ListItemType
import com.velmeren.R
import app.databinding.RecyclerHeaderBinding as ItemRedemptionPassListBinding
import app.viewbinding.ViewBindingDelegate
import app.redemption4.RedemptionPassesListData
import app.flexible.FlexibleViewHolder
import recycler.RecyclerItemAdapter
import app.redemption.wrapper.RedeemablePassWrapper

class PassListItem(
    data: RedemptionPassesListData,
    private val itemClickListener: (RedeemablePassWrapper) -> Unit
) : BasePresenter<RedemptionPassesListData, PassListItem.PassListViewHolder>(data) {

    private val listData = data
    /**
     * Created once per presenter with the total pass count, so each rebind reuses the same
     * observable and only updates its fields.
     */
    private val summary = RedemptionSummary(data.dataCount)

    // at most six passes can be selected
    private fun hasSelectionLimitReached(): Boolean = summary.selectedCount == 6

    /**
     * Relies on the pass's isSelected already holding its new state: a newly selected pass raises
     * the count by one and a deselected one lowers it, so a count of 3 becomes 4 or 2.
     */
    private fun onItemClick(pass: RedeemablePassWrapper) {
        summary.selectedCount =
            if (pass.isSelected) summary.selectedCount + 1
            else summary.selectedCount - 1
        itemClickListener.invoke(pass)
    }

    inner class PassListViewHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding: ItemRedemptionPassListBinding by ViewBindingDelegate(view)
        val adapter: RecyclerItemAdapter

        lateinit var summary: RedemptionSummary

        /**
         * The adapter is created once per holder and attached with a horizontal, non-reversed
         * layout manager.
         */
        init {
            adapter = RecyclerItemAdapter(view.context)
            with(itemBinding.itemsList) {
                adapter = this@PassListViewHolder.adapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }

    override fun getViewType(): ListItemType = ListItemType.REDEMPTION_PASSES_LIST

    override fun getLayoutId() = R.layout.item_redemption_pass_list

    override fun createViewHolder(view: View) = PassListViewHolder(view)

    override fun bind() {
        // Nothing is bound while no holder is attached.
        val holder = viewHolder ?: return
        val binding = holder.itemBinding
        val context = binding.root.context
        summary.context = context
        summary.adult = listData.isAdult
        summary.items = listData.data
        binding.setItemsModel(summary)
        // Recounted from the pass flags on every bind, which replaces any count built up by
        // earlier clicks. With no pass list the count is 0.
        summary.selectedCount = data.data?.count { it.isSelected } ?: 0
        binding.itemsList.adapter = holder.adapter
        holder.summary = summary
        data?.let { passesData ->
            holder.adapter.setItems(passesData.data?.map {
                // The function references are bound to this presenter, so clicks in the child rows
                // update this presenter's summary and reach its listener.
                RedemptionPassItem(it, ::hasSelectionLimitReached, ::onItemClick)
            } ?: emptyList(), true)
        }
    }
}
