/*
 * Presents one CreditItemInfo as a list row showing its name, its amount formatted with its
 * currency name and a plural count of attractions. Rows match by credit id and count as unchanged
 * only when the whole CreditItemInfo is equal. A tap on the row's icon hands the bound credit to
 * the listener callback.
 */
package purchase.items

import android.view.View
import app.base.BasePresenter
import app.databinding.AbstractCreditItemBinding as ItemCreditBinding
import app.util2.formatPrice
import cart.CreditItemInfo
import com.velmeren.ListItemType
import com.velmeren.R
import app.viewbinding.ViewBindingDelegate
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder

class CreditItem(
    private val item: CreditItemInfo,
    private val listener: (CreditItemInfo) -> Unit
) : BasePresenter<CreditItemInfo, CreditItem.CreditViewHolder>(item) {

    override fun getType(): ListItemType {
        return ListItemType.CREDIT_ITEM
    }

    override fun createViewHolder(view: View): CreditViewHolder {
        return CreditViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_credit
    }

    override fun isContentSame(item: FlexibleItem<*, *, *>?): Boolean {
        return isSameItem(item) && (item as CreditItem).item == itemData
    }

    override fun isSameItem(item: FlexibleItem<*, *, *>?): Boolean {
        // Entries with the same id are treated as one row; a change in any other field shows up
        // through isContentSame.
        return item is CreditItem && item.item.id == itemData.id
    }

    override fun bind() {
        holder?.itemBinding?.apply {
            val resources = holder.itemView.context.resources
            setTitle(itemData.name)
            setSubtitle(itemData.currencyName.formatPrice(itemData.amount))
            // attractions is passed both to pick the plural form and as the format argument; in
            // English, 1 picks the "one" form showing 1, and 3 picks the "other" form showing 3.
            setValue(resources.getQuantityString(
                R.plurals.pass_attractions,
                itemData.attractions,
                itemData.attractions
            ))
            iconView.setOnClickListener {
                listener.invoke(itemData)
            }
        }
    }

    inner class CreditViewHolder(view: View) : FlexibleViewHolder(view) {

        val itemBinding by ViewBindingDelegate<ItemCreditBinding>(view)
    }
}
