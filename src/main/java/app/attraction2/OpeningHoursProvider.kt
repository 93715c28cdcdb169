/*
 * Exposes an item's operating hours, or null when there are none.
 */
package app.attraction2

import com.velmeren.api.entities.response.OperatingHoursItem

interface OpeningHoursProvider {
    val openingHours: List<OperatingHoursItem>?
}
