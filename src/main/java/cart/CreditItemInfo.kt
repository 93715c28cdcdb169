/*
 * Describes one purchasable credit by its type, price, attraction count, currency name and numeric
 * id.
 */
package cart

data class CreditItemInfo(
    val type: String,
    val amount: Float,
    val name: String,
    val attractions: Int,
    val currencyName: String,
    val id: Long
)
