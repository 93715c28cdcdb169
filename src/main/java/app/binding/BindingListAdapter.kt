/*
 * Generic ListAdapter that builds each holder from a binding the subclass creates and leaves item
 * binding to the subclass, while the given DiffUtil callback drives list diffing.
 */
package app.binding

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BindingListAdapter<T : Any, VB : ViewDataBinding>(diffUtil: DiffUtil.ItemCallback<T>)
    : ListAdapter<T, BindingViewHolder<out VB>>(diffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        val binding = createBinding(parent, viewType)

        return BindingViewHolder(binding).also(::onViewHolderCreated)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<out VB>,
        position: Int) {
        bindItem(holder.binding, getItem(position), position)

        // Applies bindings now rather than on the next frame, so a reused holder never briefly
        // shows the previous item's values.
        holder.binding.executePendingBindings()
    }

    protected abstract fun createBinding(
        parent: ViewGroup,
        viewType: Int): VB

    protected abstract fun onViewHolderCreated(
        holder: BindingViewHolder<out VB>)

    protected abstract fun bindItem(
        binding: VB,
        item: T,
        position: Int)
}
