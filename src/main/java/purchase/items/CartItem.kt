/*
 * Presents a cart.CartItem as a list row showing its description and its amount formatted with its
 * currency name. The binding's visible flag is set only for entries of type "credit_discount", and
 * a click runs the removeDiscountItem callback with no arguments.
 */
package purchase.items

import android.view.View
import app.base.BasePresenter
import app.databinding.FormItemBaseBinding as ItemCartBinding
import app.util2.formatPrice
import com.velmeren.ListItemType
import com.velmeren.R
import app.viewbinding.ViewBindingDelegate
import app.flexible.FlexibleViewHolder

class CartItem(
    val item: cart.CartItem,
    private val removeDiscountItem: () -> Unit
) : BasePresenter<cart.CartItem, CartItem.CartViewHolder>(item), View.OnClickListener {

    override fun onClick(view: View?) {
        removeDiscountItem.invoke()
    }

    override fun getType(): ListItemType {
        return ListItemType.CART_ITEM
    }

    override fun createViewHolder(view: View): CartViewHolder {
        return CartViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_cart
    }

    override fun bind() {
        holder?.itemBinding?.apply {
            setTitle(item.description)
            setSubtitle(item.currencyName.formatPrice(item.amount))
            // The string match is exact, so any other type value, including one that differs only
            // in case, leaves the flag false.
            setVisible(item.type == "credit_discount")
            setClickListener(this@CartItem)
        }
    }

    inner class CartViewHolder(view: View) : FlexibleViewHolder(view) {

        val itemBinding by ViewBindingDelegate<ItemCartBinding>(view)
    }
}
