/*
 * Holds one cart entry: its description, type, amount and currency name.
 */
package cart

data class CartItem(
    val description: String,
    val type: String,
    val amount: Float,
    val currencyName: String,
)
