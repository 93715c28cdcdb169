/*
 * Immutable state for an attraction list filtered by category, starting as loading with no data.
 * It doubles as the error state: an inline error exists exactly when errorMessage is set.
 */
package app.attraction3

import android.location.Location
import app.attraction4.AttractionState
import app.attraction4.RecyclerItemScrollState
import app.base2.ErrorState
import app.selection.Provider
import com.velmeren.api.entities.response.Category

data class CategoryListState constructor(
	val lastLocation: Location? = null,
	val data: List<AttractionState>? = null,
	val categories: List<Category>? = null,
	override val scrollState: RecyclerItemScrollState? = null,
	val isLoading: Boolean = true,
	val isLoadingPaginated: Boolean = false,
	val errorMessage: String? = null
) : Provider, ErrorState
{
	// Reading message while errorMessage is null throws a NullPointerException, so check
	// isInlineError first.
	override val message: String get() = errorMessage!!
	override val isInlineError: Boolean get() = errorMessage != null
	
	// Without selected categories every item is kept
	fun getFilteredData(): List<AttractionState>? = data
		?.filter { categories.isNullOrEmpty() || categories.contains(it.attraction.category) }
}
