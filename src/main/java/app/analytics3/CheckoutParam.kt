/*
 * Wraps a Cart with an optional user for checkout events. It delegates analytics-client params and
 * the Facebook bundle to the cart and builds its own Kochava JSON.
 */
package app.analytics3

import android.os.Bundle
import app.model.User
import org.json.JSONObject
import tracking.AnalyticsParams

data class CheckoutParam(val cart: Cart, val user: User?) : AnalyticsParam {

    //Used by Kochava
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("adult_count", cart.adultPasses?.size ?: 0)
            put("child_count", cart.childPasses?.size ?: 0)
            // Prices sum each pass's per-type cost, so two adult passes at 10 give 20.0; a null
            // list gives 0.
            put("adult_pass_price", cart.adultPasses?.fold(
                0f, { acc, pass -> acc + pass.passAdultCost.toFloat() }) ?: 0)
            put("child_pass_price", cart.childPasses?.fold(
                0f, { acc, pass -> acc + pass.passChildCost.toFloat() }) ?: 0)
        }
    }

    //Used by the analytics client
    override fun getAnalyticsParams(): AnalyticsParams {
        return cart.getAnalyticsParams()
    }

    fun getFbBundle(): Bundle {
        return cart.getFbBundle()
    }
}
