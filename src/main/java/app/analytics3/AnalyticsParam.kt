package app.analytics3

import org.json.JSONObject
import tracking.AnalyticsParams

/**
 * Each param is serialised twice: toJson for Kochava, getAnalyticsParams for the analytics client.
 */
interface AnalyticsParam {
    fun toJson(): JSONObject
    fun getAnalyticsParams(): AnalyticsParams
}
