package app.analytics3

import android.os.Bundle
import org.json.JSONObject
import tracking.AnalyticsParams

/**
 * Each param is serialised twice: toJson for Kochava, getAnalyticsParams for the analytics client.
 */
interface AnalyticsParam {
    fun toJson(): JSONObject
    fun getAnalyticsParams(): AnalyticsParams
    // For Facebook: only the params logged there with a bundle (Venue, WishlistParam) fill it.
    fun toBundle(): Bundle = Bundle()
}
