/*
 * Presents one ProfileAction as a list row. createViewHolder wraps the view in an ActionViewHolder
 * whose binding comes from ViewBindingDelegate. bind copies the action's icon and title into that
 * binding and registers this item as its click listener, so a tap ends in onClick, which reports
 * the item to the supplied ItemClickListener.
 */
package profile

import android.view.View
import app.base.BasePresenter
import app.databinding.IconLabelBaseBinding as ItemProfileActionBinding
import app.profile.ProfileAction
import com.velmeren.ListItemType
import com.velmeren.R
import app.viewbinding.ViewBindingDelegate
import listeners.ItemClickListener
import app.flexible.FlexibleViewHolder

class ActionProfileItem(
    data: ProfileAction,
    private val itemClickListener: ItemClickListener<ActionProfileItem>,
) : BasePresenter<ProfileAction, ActionProfileItem.ActionViewHolder>(data), View.OnClickListener {
    override fun getLayoutRes(): Int {
        return R.layout.item_profile_action
    }

    override fun bind() {
        // When no holder is attached yet, holder is null and nothing is bound.
        holder?.itemBinding?.also {
            it.setIconRes(data.icon)
            it.setLabel(data.title)
            it.setClickListener(this)
        }
    }

    override fun createViewHolder(
        view: View,
    ): ActionViewHolder {
        return ActionViewHolder(
            view = view,
        )
    }

    /**
     * inner class ActionViewHolder : FlexibleViewHolder
     */
    inner class ActionViewHolder(
        view: View,
    ) : FlexibleViewHolder(
        view,
    ) {
        val itemBinding: ItemProfileActionBinding by ViewBindingDelegate<ItemProfileActionBinding>(view)
    }

    override fun getItemType(): ListItemType {
        return ListItemType.PROFILE_ACTION_ITEM
    }

    override fun onClick(
        v: View?,
    ) {
        // Passes this item rather than the clicked View, so the listener receives the item
        // together with its ProfileAction data.
        itemClickListener.onItemClick(item = this@ActionProfileItem)
    }
}
