/*
 * Declares a view model that keeps a CategoryListState, starting from its defaults (loading, no
 * data). bindInputs wires the location, page, category and city sources together with a category
 * type. dispatch forwards list scroll positions, and isFilterActive and clearFilters report and
 * reset filtering.
 */
package app.attraction3

import android.location.Location
import app.attraction4.RecyclerItemScrollState
import app.base2.BaseViewModel
import app.selection.ErrorHandler
import com.velmeren.api.entities.response.AttractionCategoryType
import com.velmeren.api.entities.response.Category
import com.velmeren.api.entities.response.City
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

abstract class CategoryViewModel constructor(
	errorHandler: ErrorHandler
) : BaseViewModel<CategoryListState>(CategoryListState(), errorHandler)
{
	/**
	 * Mixes RxJava Observables (location, page) with coroutine Flows (categories, city); a null
	 * city means no city filter.
	 */
	abstract fun bindInputs(
		lastLocationSource: Observable<Location>,
		pageSource: Observable<Int>,
		categoriesSource: Flow<List<Category>?>,
		citySource: Flow<City?>,
		categoryType: AttractionCategoryType
	)

	abstract fun isFilterActive(): Boolean

    abstract fun clearFilters()

	abstract fun dispatch(scrollState: RecyclerItemScrollState)
}
