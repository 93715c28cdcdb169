/*
 * Contact row on a place detail screen, bound to a HeadingItem. A single click handler routes taps
 * by view id to either the contact callback or the website callback. Any two instances count as
 * both the same and equal, whatever their data.
 */
package home.adapters

import android.view.View
import com.velmeren.ListItemType
import com.velmeren.R
import app.databinding.ButtonBinding as ItemPlacesDetailContactBinding
import app.attraction2.HeadingItem
import app.base.BasePresenter
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import app.viewbinding.ViewBindingDelegate

class PlacesContactItem(
    data: HeadingItem,
    private val contactListener: () -> Unit,
    private val websiteListener: () -> Unit
) :
    BasePresenter<HeadingItem, PlacesContactItem.ViewHolder>(data), View.OnClickListener {

    override fun isEqual(item: FlexibleItem<*, *, *>): Boolean = isSameItem(item)

    override fun isSameItem(item: FlexibleItem<*, *, *>): Boolean = item is PlacesContactItem

    override fun bind() {
        holder?.run {
            itemBinding.run {
                // The item itself serves as the binding's click handler, so taps on both buttons
                // arrive in onClick.
                setClickHandler(this@PlacesContactItem)
                setItem(itemData)
            }
        }
    }

    override fun onClick(v: View) {
        itemData.run {
            when (v.id) {
                // takeIf yields itemData or null. The contact tap fires only when subheading is
                // non-null, and the website tap only when heading is non-null. Taps on any other
                // view id do nothing.
                R.id.contact -> takeIf { subheading != null }?.run { contactListener() }
                R.id.website -> takeIf { heading != null }?.run { websiteListener() }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_places_detail_contact

    override fun getItemType(): ListItemType = ListItemType.PLACES_DETAIL_CONTACT

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    inner class ViewHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding by ViewBindingDelegate<ItemPlacesDetailContactBinding>(view)
    }
}
