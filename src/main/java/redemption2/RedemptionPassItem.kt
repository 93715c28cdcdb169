/*
 * Presents one redeemable pass as a list row and handles taps that select or deselect it. Diffing
 * identifies rows by the wrapped pass id and redraws a row only when its selected flag changes. A
 * tap is passed to onSelected unless the view model is not valid and the limit callback reports
 * the cap reached; in that case a toast is shown instead. Rows built without onSelected get no
 * click listener.
 */
package redemption2

import android.view.View
import app.base.BasePresenter
import com.velmeren.ListItemType
import com.velmeren.R
import app.databinding.SummaryBinding2 as ItemRedemptionPassBinding
import app.viewbinding.ViewBindingDelegate
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import app.util2.showToastRes
import app.redemption3.PassDescriptionViewModel
import app.redemption.wrapper.RedeemablePassWrapper

class RedemptionPassItem(
    data: RedeemablePassWrapper,
    private val selectionLimit: (() -> Boolean)?,
    private val onSelected: ((RedeemablePassWrapper) -> Unit)?
) : BasePresenter<RedeemablePassWrapper, RedemptionPassItem.PassViewHolder>(data),
    View.OnClickListener {

    inner class PassViewHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding: ItemRedemptionPassBinding by ViewBindingDelegate(view)
    }

    override fun getViewType(): ListItemType = ListItemType.REDEMPTION_PASS

    override fun getLayoutId() = R.layout.item_redemption_pass

    override fun areContentsTheSame(item: FlexibleItem<*, *, *>?): Boolean {
        return if (areItemsTheSame(item)) {
            val presenter = item?.data as RedemptionPassItem
            presenter.data.isSelected == data.isSelected
        } else false
    }

    override fun areItemsTheSame(item: FlexibleItem<*, *, *>?): Boolean {
        val data = item?.data
        return if (data is RedemptionPassItem) {
            // Compares the ids of the wrapped passes, so the same pass with a changed selection
            // still counts as the same row.
            data.data.data.id == this.data.data.id
        } else false
    }

    override fun createViewHolder(view: View) = PassViewHolder(view)

    override fun bind() {
        val binding = viewHolder.itemBinding
        val model = PassDescriptionViewModel(data, binding.root.resources)
        binding.data = model
        // Rows built without onSelected stay non-clickable.
        if (onSelected != null) binding.setClickListener(this)
    }

    override fun onClick(v: View) {
        val holder = viewHolder ?: return
        val viewModel = holder.itemBinding.data ?: return
        // Null when no limit callback was given; only a true result can block the tap.
        val limitReached = selectionLimit?.invoke()
        // For example, an invalid model with the limit at true falls through to the toast, while a
        // valid model proceeds even at the cap.
        if (viewModel.isValid || limitReached != true) {
            viewModel.setNotificationsEnabled(!viewModel.isValid)
            onSelected?.invoke(data)
        } else if (!viewModel.isValid) {
            holder.itemView.context.showToastRes(R.string.error_max_passes_selected)
        }
    }
}
