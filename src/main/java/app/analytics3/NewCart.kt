package app.analytics3

import org.json.JSONObject
import tracking.AnalyticsParams

/**
 * New cart analytics data.
 *
 * @property discount discounted amount
 * @property totalPrice total price
 * @property sum total amount
 * @property currency currency code
 * @property adultCount number of adult passes
 * @property childCount number of child passes
 * @property orderId order identifier
 */
data class NewCart(
        val discount: Double,
        val totalPrice: Double,
        val sum: Double,
        val currency: String,
        val adultCount: Int,
        val childCount: Int,
        val orderId: String?
) : AnalyticsParam {

    override fun toJson(): JSONObject {
        val data = JSONObject()
        // Every property is written under its snake_case key, including currency.
        data.put("discount", discount)
        data.put("total_price", totalPrice)
        data.put("sum", sum)
        data.put("currency", currency)
        data.put("adult_count", adultCount)
        data.put("child_count", childCount)
        // When orderId is null, org.json's put removes the key, so order_id is then absent from
        // the JSON.
        data.put("order_id", orderId)
        return data
    }

    override fun getAnalyticsParams(): AnalyticsParams {
        return AnalyticsParams()
    }
}
