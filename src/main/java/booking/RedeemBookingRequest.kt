/*
 * Request body that marks a booking as used, together with its activated_on string.
 */
package booking

import com.google.gson.annotations.SerializedName

data class RedeemBookingRequest(
        @SerializedName("is_used") private val isUsed: Boolean,
        @SerializedName("activated_on") private val activatedOn: String
)
