/*
 * Declares a view model over VisitListState that reacts to search text, location updates and item
 * expansion, starting from VisitListState defaults.
 */
package app.attraction3

import android.location.Location
import app.attraction4.VisitItemDto
import app.base2.BaseViewModel
import app.selection.ErrorHandler

abstract class VisitListViewModel constructor(
	errorHandler: ErrorHandler
) : BaseViewModel<VisitListState>(VisitListState(), errorHandler)
{
	abstract fun onQueryChanged(query: String)

	abstract fun onLocationChanged(location: Location)

	abstract fun expandItem(item: VisitItemDto)
}
