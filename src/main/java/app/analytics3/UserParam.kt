package app.analytics3

import app.model.User
import org.json.JSONObject
import tracking.AnalyticsParams

/**
 * Analytics data for user entity.
 *
 * @property user user entity
 */
data class UserParam(
        val user: User
) : AnalyticsParam {

    /**
     * Returns an empty object; user produces no keys.
     */
    override fun toJson(): JSONObject {
        return JSONObject()
    }

    override fun getAnalyticsParams(): AnalyticsParams {
        return AnalyticsParams()
    }
}
