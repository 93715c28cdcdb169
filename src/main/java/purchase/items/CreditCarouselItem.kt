/*
 * Presents one credit group as a titled horizontal carousel. Its first entry is a BuyCreditItem,
 * followed by one CreditItem per credit in the group. bind rebuilds that whole list from
 * itemData.items each time and hands it to the holder's RecyclerItemAdapter, so callers call
 * setData and then refresh. A click on the buy entry reaches onItemClick, which reports this
 * group's type to the handler, and each credit row passes its credit to handler.onItemSelected.
 */
package purchase.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BasePresenter
import app.databinding.AbstractListItemBinding as ItemCreditCarouselBinding
import app.util2.getQuantityOrZeroString
import com.velmeren.ListItemType
import com.velmeren.R
import app.viewbinding.ViewBindingDelegate
import listeners.CreditSelectionListener as CreditHandler
import listeners.ItemClickListener
import model.BuyCreditData
import model.CreditGroup as CreditCarouselData
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import recycler.RecyclerItemAdapter

class CreditCarouselItem(
    private val data: CreditCarouselData,
    val handler: CreditHandler
) : BasePresenter<CreditCarouselData, CreditCarouselItem.CreditCarouselViewHolder>(data),
    ItemClickListener<BuyCreditItem> {

    /**
     * Only the exact type "credit_adult" picks the adult title and plural strings; every other
     * type uses the children strings.
     */
    private val isAdult = data.type == "credit_adult"
    private val titleId = if (isAdult) R.string.adults else R.string.children
    private val pluralsId = if (isAdult) R.plurals.plural_adults else R.plurals.plural_children

    override fun getType(): ListItemType {
        return ListItemType.CREDIT_CAROUSEL_ITEM
    }

    override fun createViewHolder(view: View): CreditCarouselViewHolder {
        return CreditCarouselViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_credit_carousel
    }

    override fun onItemClick(t: BuyCreditItem) {
        handler.onTypeSelected(data.type)
    }

    /**
     * Takes the credits of [group] (this carousel's type); refresh() shows them.
     */
    fun setData(group: CreditCarouselData) {
        itemData.items = group.items
    }

    /**
     * Rebinds the carousel while it is on screen; otherwise its next bind shows the credits.
     */
    fun refresh() {
        if (holder != null) bind()
    }

    override fun isContentSame(item: FlexibleItem<*, *, *>?): Boolean {
        // Lists compare element by element, so a rebuilt list holding equal credits counts as
        // unchanged content.
        return isSameItem(item) && (item as CreditCarouselItem).data.items == itemData.items
    }

    override fun isSameItem(item: FlexibleItem<*, *, *>?): Boolean {
        // Rows match by group type, so a carousel of the same type is treated as the same row
        // across updates.
        return item is CreditCarouselItem && item.data.type == itemData.type
    }

    override fun bind() {
        holder?.itemBinding?.apply {
            // If the holder, view or context is missing, resources is null and the title is set to
            // null.
            val resources = holder?.itemView?.context?.resources
            setTitle(resources?.let {
                it.getQuantityOrZeroString(
                    itemData.items.size,
                    titleId,
                    pluralsId
                )
            })

            // Each credit row removes itself through handler.onItemSelected.
            val currentItems = itemData.items.map { CreditItem(it, handler::onItemSelected) }

            // set once the list holds 11 adult credits or 10 credits of another type
            val enabled = if (itemData.type == "credit_adult") {
                itemData.items.size == 11
            } else {
                itemData.items.size == 10
            }

            // The buy entry is always first and is built fresh on each bind with this carousel as
            // its listener, so its enabled flag follows the current count.
            val newItems = listOf(
                BuyCreditItem(BuyCreditData(itemData.type, enabled), this@CreditCarouselItem)
            ) + currentItems

            holder.adapter.setItems(newItems, true)
        }
    }

    inner class CreditCarouselViewHolder(view: View) : FlexibleViewHolder(view) {

        val itemBinding by ViewBindingDelegate<ItemCreditCarouselBinding>(view)

        val adapter = RecyclerItemAdapter(
            itemBinding.recyclerView.context
        )

        /**
         * The adapter and a non-reversed horizontal LinearLayoutManager are attached once, when
         * the holder is created; bind only replaces the items.
         */
        init {
            itemBinding.recyclerView.apply {
                val horizontalManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                adapter = this@CreditCarouselViewHolder.adapter
                layoutManager = horizontalManager
            }
        }
    }
}
