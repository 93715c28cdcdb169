package listeners

import cart.CreditItemInfo

/**
 * Told by the credit carousels when a credit of a type is to be added, or a credit removed.
 */
interface CreditSelectionListener {
    fun onTypeSelected(type: String)

    fun onItemSelected(item: CreditItemInfo)
}
