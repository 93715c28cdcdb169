package activation

import java.util.UUID

/**
 * Model representing an activation
 *
 * @property id id of the activation
 * @property bookingId id of the booking attached to the activation
 * @property bookingName name of the booking attached to the activation
 * @property isBooking is booked
 * @property bookingWhen when the booking will take place
 * @property noKredits number of kredits of the activation
 * @property venueId venue id of the activation
 * @property venueType venue Type of the activation
 * @property userWalletId wallet id that the activation belongs to
 * @property adultQuantity adult quantity of the activation
 * @property childQuantity child quantity of the activation
 * @property activationTime time of which when activation took place
 */

data class ActivationEntity (
    val id: String = UUID.randomUUID().toString(),
    val bookingId: String? = null,
    val bookingName: String = "",
    val isBooking: Boolean = false,
    val bookingWhen: String = "",
    val noKredits: Int = 0,
    val venueId: String,
    val venueType: String,
    val userWalletId: String,
    val adultQuantity: Int,
    val childQuantity: Int,
    val activationTime: Long = System.currentTimeMillis()
)
