/*
 * Models the two kinds of bookable place, an attraction and a restaurant, as a sealed hierarchy.
 * The shared abstract properties let callers read id, name, image, location, ticket format and
 * redemption instructions without knowing the subtype. Fields found on only one subtype, such as
 * visit length or cuisine, need a type check first.
 */
package app.attraction4

import com.velmeren.api.entities.response.Image
import com.velmeren.api.entities.response.Location

sealed class Venue {
    abstract val id: String
    abstract val name: String
    abstract val image: Image?
    abstract val location: Location
    /**
     * Nullable on both subtypes, so readers must handle a missing ticket format.
     */
    abstract val ticketFormat: String?
    abstract val redemptionInstructions: String

    data class Attraction(
        override val id: String,
        override val name: String,
        override val image: Image?,
        override val location: Location,
        val address: String,
        val contactPhone: String?,
        val website: String?,
        val mapPin: String?,
        val visitLength: String?,

        override val ticketFormat: String?,
        override val redemptionInstructions: String,
    ) : Venue()

    data class Restaurant(
        override val id: String,
        override val name: String,
        override val image: Image?,
        override val location: Location,
        val address: String,
        val contactPhone: String?,
        val website: String?,
        val mapPin: String?,
        val cuisine: String,

        override val ticketFormat: String?,
        override val redemptionInstructions: String,
    ) : Venue()
}
