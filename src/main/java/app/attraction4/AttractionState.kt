/*
 * Holds one attraction and whether its announcement is expanded, which starts collapsed.
 */
package app.attraction4

import com.velmeren.api.entities.response.Attraction

data class AttractionState(
    val attraction: Attraction,
    val announcementExpanded: Boolean = false
)
