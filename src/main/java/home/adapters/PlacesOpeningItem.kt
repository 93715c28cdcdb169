/*
 * Shows a place's opening hours as one list row. bind clears the rows an earlier bind added to the
 * contact container, inflates one day, open and close row for each opening-hours entry, then
 * appends a note row when a note is given. The two small inner holders only wrap those inflated
 * child views to reach their bindings, and new ones are built for each row on every bind.
 */
package home.adapters

import android.view.LayoutInflater
import android.view.View
import app.attraction2.OpeningHoursProvider
import app.base.BasePresenter
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import app.viewbinding.ViewBindingDelegate
import com.velmeren.ListItemType
import com.velmeren.R
import app.databinding.ContactBinding as ItemPlacesDetailOpeningBinding
import app.databinding.TextFieldsBinding as ItemPlacesDetailOpeningItemBinding
import app.databinding.TitleBaseBinding as ItemPlacesDetailOpeningItemNoteBinding

class PlacesOpeningItem(data: OpeningHoursProvider, private val note:String?) : BasePresenter<OpeningHoursProvider, PlacesOpeningItem.PlacesOpeningHolder>(data) {

    inner class OpeningNoteHolder(view:View) :FlexibleViewHolder(view){
        val itemBinding by ViewBindingDelegate<ItemPlacesDetailOpeningItemNoteBinding>(view)
    }

    inner class OpeningHourHolder(view:View) :FlexibleViewHolder(view){
        val itemBinding by ViewBindingDelegate<ItemPlacesDetailOpeningItemBinding>(view)
    }

    inner class PlacesOpeningHolder(view: View) : FlexibleViewHolder(view) {
        val itemBinding by ViewBindingDelegate<ItemPlacesDetailOpeningBinding>(view)
    }


    /**
     * Content matches whenever the other item is any PlacesOpeningItem, so a change of hours or
     * note alone does not make two items differ here.
     */
    override fun isContentSame(other: FlexibleItem<*, *, *>?): Boolean {
        return isSameItem(other)
    }

    /**
     * Identity ignores the data: any two PlacesOpeningItem instances count as the same item.
     */
    override fun isSameItem(other: FlexibleItem<*, *, *>?): Boolean {
        return other is PlacesOpeningItem
    }

    override fun getType(): ListItemType = ListItemType.PLACES_DETAIL_OPENING_TIMING
    override fun getLayoutRes(): Int = R.layout.item_places_detail_opening

    override fun createViewHolder(view: View):PlacesOpeningHolder {
        return PlacesOpeningHolder(view)
    }

    override fun bind() {
        holder?.let {
            it.itemBinding.run {
                // The row is hidden when the hours list is null or empty, but the note row below
                // can still be added.
                setVisible(!itemData.openingHours.isNullOrEmpty())
                // Rows from an earlier bind go; the title, the container's first child, stays.
                contactContainer.removeViews(1, contactContainer.childCount - 1)
                itemData?.openingHours?.forEach { item ->
                    val child = LayoutInflater.from(contactContainer.context).inflate(R.layout.item_places_detail_opening_item, contactContainer, false)
                    contactContainer.addView(child)

                    OpeningHourHolder(child).apply {
                        itemBinding.apply {
                            // The row binding's fields are reused: the day goes to first name, the
                            // opening time to last name and the closing time to phone.
                            setFirstName(item.day)
                            setLastName(item.timeOpen)
                            setPhone(item.timeClose)
                        }
                    }
                }

                // A blank note adds nothing; otherwise the note row follows all hour rows, and the
                // next bind removes it along with them.
                if (!note.isNullOrBlank()) {
                    val child =
                        LayoutInflater.from(contactContainer.context).inflate(R.layout.item_places_detail_opening_item_note, contactContainer, false)

                    OpeningNoteHolder(child).apply {
                        itemBinding.apply {
                            setLabel(note)
                        }
                    }
                    contactContainer.addView(child)
                }



            }
        }
    }
}
