package app.analytics3

import app.model.User
import org.json.JSONObject
import tracking.AnalyticsParams

/**
 * Analytics data for redeem pass.
 *
 * @property venueName name of the venue
 * @property venueType type of the venue
 * @property redemptionId id of used redemption
 * @property adultPasses number of adult passes to redeem
 * @property childPasses number of child passes to redeem
 * @property user user entity
 */
data class RedemptionParam(
        val venueName: String,
        val venueType: String,
        val redemptionId: String,
        val adultPasses: Int,
        val childPasses: Int,
        val user: User?
) : AnalyticsParam {

    /**
     * Same keys as RedemptionActivationArgs plus redemption_id; user is held on the object but not
     * written here.
     */
    override fun toJson(): JSONObject {
        val data = JSONObject()
        data.put("venue_name", venueName)
        data.put("venue_type", venueType)
        // redemptionId is non-null, so redemption_id is always present in both outputs.
        data.put("redemption_id", redemptionId)
        data.put("adult_count", adultPasses)
        data.put("child_count", childPasses)
        return data
    }

    /**
     * Mirrors toJson key for key, so both outputs describe the redemption identically.
     */
    override fun getAnalyticsParams(): AnalyticsParams {
        val data = AnalyticsParams()
        data.put("venue_name", venueName)
        data.put("venue_type", venueType)
        data.put("redemption_id", redemptionId)
        data.put("adult_count", adultPasses)
        data.put("child_count", childPasses)
        return data
    }
}
