/*
 * Screen state for AttractionViewModel: Loading at start, Content with all fields defaulted, or
 * Error with a message.
 */
package app.attraction3

import android.location.Location
import app.attraction4.AttractionState
import app.attraction4.RecyclerItemScrollState
import app.selection.Provider
import com.velmeren.api.entities.response.Attraction

sealed class ViewState
{
	object Loading : ViewState()

	// Only Content implements Provider, through scrollState; its event field holds a ScreenEvent
	// such as Close.
	data class Content(
		val isLoggedIn: Boolean = false,
		val type: Int = 0,
    	val lastLocation: Location? = null,
    	val data: AttractionState? = null,
    	val nearbyAttractions: List<Attraction>? = null,
    	val event: ScreenEvent? = null,
	
		override val scrollState: RecyclerItemScrollState? = null,
	) : ViewState(), Provider

	data class Error(
		val errorMessage: String
	) : ViewState()
}
