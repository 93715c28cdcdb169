/*
 * Closed set of visit states: Active holds an activation with adult and child counts, while
 * Inactive and Redeemed hold a redeemed item.
 */
package app.attraction4

import activation.ActivationEntity

sealed class VisitState {
    object Initial : VisitState()

    data class Active(
        val activeItem: ActivationEntity,
        val numOfAdults: Int,
        val numOfChildren: Int
    ) : VisitState()

    data class Inactive(
        val redeemedItemDto: RedeemedItemDto
    ) : VisitState()

    data class Redeemed(
        val redeemedItemDto: RedeemedItemDto
    ) : VisitState()
}
