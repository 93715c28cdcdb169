/*
 * Reports a completed order by reusing a NewCart: the JSON repeats the cart's seven keys field by
 * field, and the tracking params come from the cart itself.
 */
package app.analytics3

import org.json.JSONObject
import tracking.AnalyticsParams

/**
 * Order completed analytic parameter.
 *
 * @property cart new cart as the base analytics data
 */
data class OrderCompletedParam(
        val cart: NewCart
) : AnalyticsParam {

    override fun toJson(): JSONObject {
        val data = JSONObject()
        data.put("discount", cart.discount)
        data.put("total_price", cart.totalPrice)
        data.put("sum", cart.sum)
        data.put("currency", cart.currency)
        data.put("adult_count", cart.adultCount)
        data.put("child_count", cart.childCount)
        // A null orderId leaves order_id out, since org.json removes a key put with a null value.
        data.put("order_id", cart.orderId)
        return data
    }

    override fun getAnalyticsParams(): AnalyticsParams {
        return cart.getAnalyticsParams()
    }
}
