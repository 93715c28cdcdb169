/*
 * Holds a used-visit row view and exposes its binding through ViewBindingDelegate for
 * UsedVisitItem.
 */
package home.adapters

import android.view.View
import app.flexible.FlexibleViewHolder
import app.viewbinding.ViewBindingDelegate
import app.databinding.TicketInfoBinding as ItemUsedVisitBinding

class UsedVisitHolder(view: View) : FlexibleViewHolder(view) {
    val itemBinding by ViewBindingDelegate<ItemUsedVisitBinding>(view)
}
