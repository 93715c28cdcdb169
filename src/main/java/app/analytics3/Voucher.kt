package app.analytics3

import org.json.JSONObject
import tracking.AnalyticsParams

/**
 * Voucher analytics data.
 *
 * @property code voucher code
 * @property discount voucher discount amount
 * @property id id of the voucher
 * @property type voucher type
 */
data class Voucher(
        val code: String,
        val discount: Float,
        val id: String,
        val type: String
) : AnalyticsParam {

    override fun toJson(): JSONObject {
        val data = JSONObject()
        data.put("coupon_code", code)
        data.put("coupon_id", id)
        data.put("coupon_type", type)
        // Converted to Double for JSONObject's double overload; a Float widens inexactly, e.g.
        // 0.1f becomes 0.10000000149011612.
        data.put("discount", discount.toDouble())
        // The same discount is also sent as coupon_price.
        data.put("coupon_price", discount.toDouble())
        data.put("currency", "GBP")
        return data
    }

    override fun getAnalyticsParams(): AnalyticsParams {
        val data = AnalyticsParams()
        // The code goes under coupon_name here, while toJson uses coupon_code.
        data.put("coupon_name", code)
        data.putDiscount(discount)
        data.put("coupon_id", id)
        data.put("coupon_type", type)
        data.putCurrency("GBP")
        return data
    }
}
