/*
 * State for the visit list, starting as loading and empty, with at most one expanded item.
 */
package app.attraction3

import android.location.Location
import app.attraction4.VisitItemDto
import app.base2.ErrorState

data class VisitListState constructor(
	val isLoading: Boolean = true,
	val visitList: List<VisitItemDto> = emptyList(),
	val expandedItem: VisitItemDto? = null,
	val lastLocation: Location? = null,
	val errorMessage: String? = null
) : ErrorState
{
	// Throws when errorMessage is null; check isInlineError first.
	override val message: String get() = errorMessage!!
	override val isInlineError: Boolean get() = errorMessage != null
}
