/*
 * Describes an add-to-wishlist event whose JSON, bundle and tracking params all come from the
 * venue alone, while user and referral only take part in equals, hashCode and toString. Assign
 * venue before any of these calls, or reading it throws.
 */
package app.analytics3

import android.os.Bundle
import app.model.User
import org.json.JSONObject
import tracking.AnalyticsParams

/**
 * Data analytics specifically for the add to wishlist.
 */
class WishlistParam : AnalyticsParam {
    lateinit var venue: Venue
    var user: User? = null
    var referral: String? = null

    override fun getAnalyticsParams(): AnalyticsParams {
        return venue.getAnalyticsParams()
    }

    override fun toJson(): JSONObject {
        return venue.toJson()
    }

    override fun toBundle(): Bundle {
        return venue.toBundle()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WishlistParam) {
            return false
        }
        if (venue != other.venue) {
            return false
        }
        if (user != other.user) {
            return false
        }
        if (referral != other.referral) {
            return false
        }
        return true
    }

    /**
     * Folds the three fields together with the multiplier 31, using 0 for a null user or referral,
     * so objects that equals accepts hash alike.
     */
    override fun hashCode(): Int {
        var result = venue.hashCode()
        result = result * 31 + (user?.hashCode() ?: 0)
        result = result * 31 + (referral?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WishlistParam(venue=$venue, user=$user, referral=$referral)"
    }
}
