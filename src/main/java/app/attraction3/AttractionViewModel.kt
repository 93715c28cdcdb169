/*
 * Declares the contract for an attraction screen's view model. Its state starts at
 * ViewState.Loading and is kept by BaseViewModel; loading is exposed as LiveData and one-off
 * effects as a coroutine Flow. Implementations supply retry, refresh, paging, scrolling and
 * booking navigation.
 */
package app.attraction3

import androidx.lifecycle.LiveData
import app.attraction4.RecyclerItemScrollState
import app.base2.BaseViewModel
import app.selection.ErrorHandler
import com.velmeren.api.entities.response.Attraction
import com.velmeren.api.entities.response.Location
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

abstract class AttractionViewModel constructor(
	errorHandler: ErrorHandler
) : BaseViewModel<ViewState>(ViewState.Loading, errorHandler)
{
	abstract fun observeLoading(): LiveData<Boolean>
	
	abstract fun observeEffects(): Flow<Effect>

	abstract fun clearError()

	abstract fun retry2()

	abstract fun scrollToTop()

	abstract fun dispatch(scrollState: RecyclerItemScrollState)

	abstract fun refresh()

	abstract fun loadNextPage()

	/**
	 * The venue may be null here, while Effect.OpenHistory requires a non-null venue.
	 */
	abstract fun openBooking(
		bookingId: String,
		venue: Attraction?,
		locationSource: Observable<android.location.Location>,
		location: com.velmeren.api.entities.response.Location?
	)
}
