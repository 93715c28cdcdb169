/*
 * Presents one button row in a list. bind points the binding's click handler at this item, so a
 * tap reaches onClick and hands the item to the ItemClickListener, and it sets the binding's
 * enabled flag from the data. The list's diffing treats rows of this class as one row whose
 * content changes only with that flag.
 */
package purchase.items

import android.view.View
import app.base.BasePresenter
import app.databinding.CardButtonBinding as ItemBuyCreditBinding
import com.velmeren.ListItemType
import com.velmeren.R
import app.viewbinding.ViewBindingDelegate
import listeners.ItemClickListener
import model.BuyCreditData
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder

class BuyCreditItem(
    private val data: BuyCreditData,
    private val itemClickListener: ItemClickListener<BuyCreditItem>
) : BasePresenter<BuyCreditData, BuyCreditItem.BuyCreditViewHolder>(data), View.OnClickListener {

    override fun getType() = ListItemType.BUY_CREDIT

    override fun onClick(v: View) {
        itemClickListener.onItemClick(this)
    }

    override fun createViewHolder(view: View): BuyCreditViewHolder {
        return BuyCreditViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_buy_credit
    }

    override fun isContentSame(item: FlexibleItem<*, *, *>?): Boolean {
        // The cast runs only after isSameItem has confirmed a BuyCreditItem, because && stops at a
        // false left side.
        return isSameItem(item) && (item as BuyCreditItem).data.enabled == itemData.enabled
    }

    override fun isSameItem(item: FlexibleItem<*, *, *>?): Boolean {
        // getType always returns BUY_CREDIT, so this holds for every pair of BuyCreditItems.
        return item is BuyCreditItem && item.type == type
    }

    override fun bind() {
        holder?.itemBinding?.apply {
            setClickHandler(this@BuyCreditItem)
            setEnabled(itemData.enabled)
        }
    }

    inner class BuyCreditViewHolder(view: View) : FlexibleViewHolder(view) {

        val itemBinding by ViewBindingDelegate<ItemBuyCreditBinding>(view)
    }
}
