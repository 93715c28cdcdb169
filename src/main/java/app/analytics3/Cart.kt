/*
 * Describes a pass cart for analytics: pass counts, total value, currency (GBP by default), and
 * optional ids and voucher. It renders as Kochava JSON, analytics-client params and a Facebook
 * bundle, and a null pass list counts as zero in each.
 */
package app.analytics3

import android.os.Bundle
import app.model.RedeemablePass
import org.json.JSONObject
import tracking.AnalyticsParams

data class Cart(
    val value: Float,
    val adultPasses: List<RedeemablePass>?,
    val childPasses: List<RedeemablePass>?,
    val cartId: String? = null,
    val currency: String = "GBP",
    val orderId: String? = null,
    val voucher: Voucher? = null,
) : AnalyticsParam {

    //Used by Kochava
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("adult_count", adultPasses?.size ?: 0)
            put("child_count", childPasses?.size ?: 0)
        }
    }

    //Used by the analytics client
    override fun getAnalyticsParams(): AnalyticsParams {
        // Only the first pass of each list becomes a product. An empty list gives no product.
        val adultProducts = adultPasses?.firstOrNull()?.let {
            AnalyticsParams().apply {
                put("product_id", it.id)
                putProductId(it.id)
                putPrice(it.passAdultCost.toDouble())
                putName("Adult ${it.passName}")
            }
        }
        val childProducts = childPasses?.firstOrNull()?.let {
            AnalyticsParams().apply {
                put("product_id", it.id)
                putProductId(it.id)
                putPrice(it.passChildCost.toDouble())
                putName("Child ${it.passName}")
            }
        }
        return AnalyticsParams().apply {
            putValue(value)
            // Total is value minus the voucher discount: value 20 with discount 5 gives 15, and
            // without a voucher it equals value.
            putTotal(value - (voucher?.discount ?: 0f))
            put("adult_count", adultPasses?.size ?: 0)
            put("child_count", childPasses?.size ?: 0)
            // listOfNotNull drops a missing side, so an adult-only cart yields a one-element
            // products list and an empty cart yields none.
            put("products", listOfNotNull(adultProducts, childProducts))
            putCurrency(currency)
            // checkout_id and order_id are written only when present.
            cartId?.let { put("checkout_id", it) }
            orderId?.let { put("order_id", it) }
            voucher?.let {
                put("coupon_name", it.code)
                putDiscount(it.discount)
            }
        }
    }

    fun getFbBundle(): Bundle {
        return Bundle().apply {
            cartId?.let { putString("fb_content_id", it) }
            putInt(
                "fb_num_items",
                (adultPasses ?: emptyList()).size + (childPasses ?: emptyList()).size
            )
            putString("fb_currency", currency)
        }
    }
}
