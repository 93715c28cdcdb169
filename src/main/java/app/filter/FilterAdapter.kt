/*
 * Shows selectable filters as chips in a list adapter and reports a tapped filter through
 * onFilterSelected. The diff callback matches items by id and compares contents by equality. Its
 * change payload tells whether the selection flag flipped.
 */
package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ItemFilterBinding
import app.binding.BindingListAdapter
import app.binding.BindingViewHolder
import app.selection.SelectableItem

class FilterAdapter(
    private val onFilterSelected: (SelectableItem) -> Unit
) : BindingListAdapter<SelectableItem, ItemFilterBinding>(DIFF_CALLBACK) {

    /**
     * Inflates with no parent, so the item root's layout params are not resolved against the
     * RecyclerView.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemFilterBinding = ItemFilterBinding
            .inflate(LayoutInflater.from(parent.context))

    override fun onViewHolderCreated(holder: BindingViewHolder<out ItemFilterBinding>) {
        // The listener is set once per view holder and reads the adapter position at click time,
        // so it still holds after items move. NO_POSITION, seen while a holder is being removed or
        // the list is updating, is ignored.
        holder.binding.chip.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onFilterSelected(getItem(position))
            }
        }
    }

    override fun bindItem(binding: ItemFilterBinding, item: SelectableItem, position: Int) {
        binding.setFilter(item)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableItem>() {
            override fun areItemsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
                return oldItem.getId() == newItem.getId()
            }

            override fun areContentsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: SelectableItem, newItem: SelectableItem): Any? {
                // Called only when contents differ. For example, an item going from selected to
                // unselected gives true, while a change in other fields with the same selection
                // gives false.
                return oldItem.isSelected() != newItem.isSelected()
            }
        }
    }
}
