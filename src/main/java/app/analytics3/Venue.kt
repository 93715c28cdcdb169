package app.analytics3

import android.os.Bundle
import org.json.JSONObject
import tracking.AnalyticsParams

/**
 * Venue analytics event data.
 *
 * @property name name of the venue
 * @property type type of the venue
 * @property id venue id
 */
data class Venue(
        val name: String,
        val type: String,
        val id: String
) : AnalyticsParam {

    override fun toJson(): JSONObject {
        val data = JSONObject()
        data.put("venue_type", type)
        data.put("venue_name", name)
        data.put("venue_id", id)
        return data
    }

    /**
     * The id is sent twice, as product_id and through putItemId.
     */
    override fun getAnalyticsParams(): AnalyticsParams {
        val data = AnalyticsParams()
        data.put("product_id", id)
        data.putName(name)
        data.putType(type)
        data.putItemId(id)
        return data
    }

    /**
     * Bundle form uses fb_ prefixed keys, unlike the JSON and params outputs.
     */
    override fun toBundle(): Bundle {
        val data = Bundle()
        data.putString("fb_content_id", id)
        data.putString("fb_content", name)
        data.putString("fb_content_type", type)
        // Currency is fixed to GBP, not taken from the venue.
        data.putString("fb_currency", "GBP")
        return data
    }
}
