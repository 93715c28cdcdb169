package app.selection

import androidx.lifecycle.LiveData
import app.base2.BaseViewModel
import com.velmeren.api.entities.response.Category
import com.velmeren.api.entities.response.City
import kotlinx.coroutines.flow.e_2
import kotlinx.coroutines.flow.y_2

/**
 * Contract for the category and city picker. The initial ViewState assumes a network connection is
 * present.
 */
abstract class LocationSelectionViewModel(errorHandler:ErrorHandler): BaseViewModel<ViewState>(ViewState(), errorHandler){

    abstract fun observeLoading():LiveData<Boolean>

    abstract fun observeCategories():LiveData<List<CategoryUiModel>>

    abstract fun observeProgress():LiveData<Boolean>

    abstract fun observeEmpty():LiveData<Boolean>

    abstract fun observeCities():LiveData<List<CityUiModel>>

    abstract fun observeEvents():e_2<UiEvent>

    abstract fun getCategoriesFlow():y_2<List<Category>>

    abstract fun getCityFlow():y_2<City>

    /**
     * Selections arrive as UI models rather than raw entities; confirm acts on them.
     */
    abstract fun selectCategory(category: CategoryUiModel)


    abstract fun selectCity(city: CityUiModel)


    abstract fun loadCategories()


    abstract fun confirm()

}
