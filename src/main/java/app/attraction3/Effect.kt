/*
 * One-off effects; OpenHistory carries a booking id, a non-null venue and a navigation action
 * typed to Attraction.
 */
package app.attraction3

import app.base2.NavigationAction
import com.velmeren.api.entities.response.Attraction

sealed class Effect
{
	data class OpenHistory(
		val bookingId: String,
		val venue: Attraction,
		val navigationEvent: NavigationAction.DisplayScreenWithData<Attraction>
	) : Effect()
}
