package app.analytics3

import org.json.JSONObject
import tracking.AnalyticsParams

/**
 * Analytics data for a pass redemption activation.
 *
 * @property venueName name of the venue
 * @property venueType type of the venue
 * @property adultPasses number of adult passes to redeem
 * @property childPasses number of child passes to redeem
 */
data class RedemptionActivationArgs(
        val venueName: String,
        val venueType: String,
        val adultPasses: Int,
        val childPasses: Int
) : AnalyticsParam {

    /**
     * toJson and getAnalyticsParams carry the same four keys; rename a key in both or the two
     * outputs drift apart.
     */
    override fun toJson(): JSONObject {
        val data = JSONObject()
        data.put("venue_name", venueName)
        data.put("venue_type", venueType)
        // The pass counts go out as adult_count and child_count, the keys the cart params use.
        data.put("adult_count", adultPasses)
        data.put("child_count", childPasses)
        return data
    }

    override fun getAnalyticsParams(): AnalyticsParams {
        val data = AnalyticsParams()
        data.put("venue_name", venueName)
        data.put("venue_type", venueType)
        data.put("adult_count", adultPasses)
        data.put("child_count", childPasses)
        return data
    }
}
