/*
 * Groups the contact, transit, search and map-location values that an attraction detail exposes.
 */
package app.attraction2

import android.text.Spannable
import com.velmeren.api.entities.response.Location

interface AttractionInfo {
    val hasContact: Boolean
    val website: String?
    val hasWebContact: Boolean
    val closestTubeText: Spannable?
    val searchText: String
    val location: Location
}
