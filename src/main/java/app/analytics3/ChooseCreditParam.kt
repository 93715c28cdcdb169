package app.analytics3

import app.model.User
import org.json.JSONObject
import tracking.AnalyticsParams

/**
 * Analytics data for choose credit.
 *
 * @property adultQty number of adult passes
 * @property childQty number of child passes
 * @property adultPrice price per adult pass
 * @property childPrice price per child pass
 * @property value total price amount
 * @property currency currency code
 * @property user user entity
 */
data class ChooseCreditParam(
        val adultQty: Int,
        val childQty: Int,
        val adultPrice: Float,
        val childPrice: Float,
        val value: Float,
        val currency: String,
        val user: User?
) : AnalyticsParam {

    /**
     * Pass counts, per-pass prices and the total are written under snake_case keys; currency and
     * user are not written here.
     */
    override fun toJson(): JSONObject {
        val data = JSONObject()
        // adult_count and child_count are the same keys the cart and redemption params use, so
        // counts line up across events.
        data.put("adult_count", adultQty)
        data.put("child_count", childQty)
        data.put("adult_pass_price", adultPrice)
        data.put("child_pass_price", childPrice)
        data.put("value", value)
        return data
    }

    override fun getAnalyticsParams(): AnalyticsParams {
        return AnalyticsParams()
    }
}
