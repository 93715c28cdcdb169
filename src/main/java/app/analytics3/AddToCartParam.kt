/*
 * Holds an add-to-cart event's counts, value, currency and optional user: toJson carries only the
 * counts and value, while applyParams sets the currency and user on the event.
 */
package app.analytics3

import app.model.User
import org.json.JSONObject
import tracking.AnalyticsParams

data class AddToCartParam(val adultQty: Int, val childQty: Int, val value: Float, val currency: String, val user: User?) : AnalyticsParam {

    //Used by Kochava
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("adult_count", adultQty)
            put("child_count", childQty)
            put("value", value)
        }
    }

    //Used by the analytics client
    override fun getAnalyticsParams() = AnalyticsParams()
}
