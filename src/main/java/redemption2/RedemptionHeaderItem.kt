/*
 * Renders the section header above the redemption list. The given name becomes the subtitle, and
 * the title comes from a format string whose argument is the attraction or restaurant label,
 * chosen by the attraction flag. When the list diffs its items, any two headers count as the same
 * item, and the header is redrawn only when its name or flag differs.
 */
package redemption2

import android.view.View
import app.base.BasePresenter
import com.velmeren.ListItemType
import com.velmeren.R
import app.databinding.TitleBinding as ItemRedemptionHeaderBinding
import app.viewbinding.ViewBindingDelegate
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder

class RedemptionHeaderItem(
    private val name: String,
    private val attraction: Boolean
) : BasePresenter<Unit, RedemptionHeaderItem.HeaderViewHolder>(Unit) {

    inner class HeaderViewHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding: ItemRedemptionHeaderBinding by ViewBindingDelegate(view)
    }

    override fun getViewType(): ListItemType = ListItemType.REDEMPTION_HEADER

    override fun getLayoutId() = R.layout.item_redemption_header

    override fun areContentsTheSame(item: FlexibleItem<*, *, *>?): Boolean =
        item is RedemptionHeaderItem && item.name == name && item.attraction == attraction

    /**
     * Any other RedemptionHeaderItem matches, whatever its name or attraction flag;
     * areContentsTheSame also compares the name and attraction flag.
     */
    override fun areItemsTheSame(item: FlexibleItem<*, *, *>?): Boolean {
        return item is RedemptionHeaderItem
    }

    override fun createViewHolder(view: View) = HeaderViewHolder(view)

    override fun bind() {
        val binding = viewHolder.itemBinding
        val context = binding.root.context
        binding.setSubtitle(name)
        // The inner lookup resolves the label first, and that label fills the single placeholder
        // of the outer format string.
        binding.setTitle(context.getString(
            R.string.description_credit_redemption_select,
            context.getString(
                if (attraction) R.string.item_title_attraction else R.string.item_title_restaurant
            )
        ))
    }
}
