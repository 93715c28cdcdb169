/*
 * Presents a list row with no data (Unit) whose content comes only from the item_credit_hint
 * layout. bind sets nothing, so the row stays as inflated.
 */
package purchase.items

import android.view.View
import app.base.BasePresenter
import app.databinding.BaseTextBinding as ItemCreditHintBinding
import com.velmeren.ListItemType
import com.velmeren.R
import app.viewbinding.ViewBindingDelegate
import app.flexible.FlexibleViewHolder

class CreditHintItem : BasePresenter<Unit, CreditHintItem.CreditHintViewHolder>(Unit) {

    override fun getType(): ListItemType {
        return ListItemType.CREDIT_HINT
    }

    override fun createViewHolder(view: View): CreditHintViewHolder {
        return CreditHintViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_credit_hint
    }

    inner class CreditHintViewHolder(view: View) : FlexibleViewHolder(view) {

        val itemBinding by ViewBindingDelegate<ItemCreditHintBinding>(view)
    }

    /**
     * There is no data to bind, so this does nothing.
     */
    override fun bind() {

    }
}
