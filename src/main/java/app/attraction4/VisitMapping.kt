/*
 * Converts API attraction and restaurant responses into Venue subtypes and wraps each, with a
 * caller-supplied VisitState, in a VisitItemDto whose orderValue is then derived from that state.
 * Both mappers copy fields one to one, except the address, which is joined from two lines.
 */
package app.attraction4

import com.velmeren.api.entities.response.Attraction
import com.velmeren.api.entities.response.Restaurant

// Helper to convert a "-" placeholder to null
fun nullIfDash(s: String?): String? = if (s == "-") null else s

/**
 * Map a single [Attraction] + its [VisitState] into a [VisitItemDto].
 */
fun Attraction.attractionToItem(
    state: VisitState
): VisitItemDto {
    // The two address lines are joined with a newline, so "1 Main St" and "Floor 2" give "1 Main
    // St\nFloor 2".
    val venue = Venue.Attraction(
        id                        = this.id,
        name                      = this.name,
        image                     = this.image,
        location                  = this.location,
        address                   = listOf(this.addressLine, this.addressLine2)
            .joinToString(separator = "\n"),
        mapPin                    = this.mapPin,
        contactPhone              = this.contactPhone,
        website                   = this.website,
        visitLength               = this.visitLength,
        ticketFormat              = this.ticketFormat,
        redemptionInstructions    = this.redemptionInstructions,

    )
    // orderValue keeps its default, so it follows the state; for example, a Redeemed state whose
    // item is used gives 3.
    return VisitItemDto(venue = venue, state = state)
}

/**
 * Map a single [Restaurant] + its [VisitState] into a [VisitItemDto].
 */
fun Restaurant.restaurantToItem(
    state: VisitState
): VisitItemDto {
    // Same mapping as for attractions, except that cuisine is stored as its name string.
    val venue = Venue.Restaurant(
        id                        = this.id,
        name                      = this.name,
        image                     = this.image,
        location                  = this.location,
        address                   = listOf(this.addressLine, this.addressLine2)
            .joinToString(separator = "\n"),
        mapPin                    = this.mapPin,
        contactPhone              = this.contactPhone,
        website                   = this.website,
        cuisine                   = this.cuisine.name,
        ticketFormat              = this.ticketFormat,
        redemptionInstructions    = this.redemptionInstructions,

    )
    // The default orderValue applies here too, so an Inactive state yields 2.
    return VisitItemDto(venue = venue, state = state)
}
