package purchase.items

import android.view.View
import app.base.BasePresenter
import app.databinding.BaseButtonBinding as ItemPromoCodeBinding
import com.velmeren.ListItemType
import com.velmeren.R
import app.viewbinding.ViewBindingDelegate
import listeners.PromoCodeListener as PromoCodeHandler
import app.flexible.FlexibleViewHolder

/**
 * The quantity is the only item data; the handler is kept apart from it.
 */
class PromoCodeItem(
    quantity: Int,
    private val handler: PromoCodeHandler
) : BasePresenter<Int, PromoCodeItem.PromoCodeViewHolder>(quantity), View.OnClickListener {

    private var state = quantity

    /**
     * The row's new state, shown on its next bind: 1 while no credits are chosen (the button is
     * disabled), 0 otherwise.
     */
    fun setState(state: Int) {
        this.state = state
    }

    override fun onClick(view: View?) {
        handler.showPromoCodeDialog()
    }

    override fun getType(): ListItemType {
        return ListItemType.PROMO_CODE
    }

    override fun createViewHolder(view: View): PromoCodeViewHolder {
        return PromoCodeViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_promo_code
    }

    override fun bind() {
        holder?.itemBinding?.apply {
            // Clicks go to onClick, which forwards them to handler.onPromoCodeClick.
            setOnClickListener(this@PromoCodeItem)
            // Shows the quantity given when the item was built, or the state set since.
            setQuantity(state)
        }
    }

    inner class PromoCodeViewHolder(view: View) : FlexibleViewHolder(view) {

        val itemBinding by ViewBindingDelegate<ItemPromoCodeBinding>(view)
    }
}
