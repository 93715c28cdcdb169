/*
 * List header presenter that shows one of three header images, chosen by the attraction category
 * type it was built with. It carries no data of its own, so its identity rests on its class alone:
 * any two headers count as the same item, and they count as equal only when their stored types
 * match.
 */
package home.adapters

import android.view.View
import com.velmeren.ListItemType
import com.velmeren.R
import com.velmeren.api.entities.response.AttractionCategoryType
import app.databinding.LogoBaseBinding as ItemAttractionsHeaderBinding
import app.base.BasePresenter
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import app.viewbinding.ViewBindingDelegate

class AttractionHeaderItem(private val type: AttractionCategoryType) :
    BasePresenter<Unit, AttractionHeaderItem.ViewHolder>(Unit) {

    /**
     * Two headers compare equal only when their category types match.
     */
    override fun isEqual(item: FlexibleItem<*, *, *>): Boolean =
        isSameItem(item) && (item as AttractionHeaderItem).type == type

    override fun isSameItem(item: FlexibleItem<*, *, *>): Boolean = item is AttractionHeaderItem

    /**
     * Dereferences holder with !!, so bind must only run once a view holder is attached. The when
     * has no else branch, so adding a category value will stop this from compiling until it gets
     * an image.
     */
    override fun bind(): Unit = with(holder!!.itemBinding) {
        logoImage.setImageResource(
            when (type) {
                AttractionCategoryType.ATTRACTION -> R.drawable.visit_header
                AttractionCategoryType.EXPERIENCE -> R.drawable.experience_header
                AttractionCategoryType.PLUS -> R.drawable.plus_header
            }
        )
    }

    override fun getItemType(): ListItemType = ListItemType.ATTRACTIONS_HEADER

    override fun getLayoutRes(): Int = R.layout.item_attractions_header

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    inner class ViewHolder(view: View) : FlexibleViewHolder(view) {
        // The binding for the item view is resolved through the delegate.
        val itemBinding: ItemAttractionsHeaderBinding by ViewBindingDelegate(view)
    }
}
