package booking

import k8.c_2

/**
 * Both fields are required here, unlike activatedOn in BookingResponse, which may be null.
 */
data class RedeemBookingRequest(
        @c_2("is_used") private val isUsed: Boolean,
        @c_2("activated_on") private val activatedOn: String
)
