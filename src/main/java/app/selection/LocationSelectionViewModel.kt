/*
 * Abstract view model for choosing categories and a city, built on BaseViewModel with a default
 * ViewState and the given ErrorHandler. It exposes loading, progress, empty and list state as
 * LiveData, one-off UiEvents as a Flow, and the chosen categories and city as SharedFlows.
 * Subclasses implement loading, selection and confirm.
 */
package app.selection

import androidx.lifecycle.LiveData
import app.base2.BaseViewModel
import com.velmeren.api.entities.response.Category
import com.velmeren.api.entities.response.City
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

abstract class LocationSelectionViewModel(errorHandler:ErrorHandler): BaseViewModel<ViewState>(ViewState(), errorHandler){

    abstract fun observeLoading():LiveData<Boolean>

    abstract fun observeCategories():LiveData<List<CategoryUiModel>>

    abstract fun observeProgress():LiveData<Boolean>

    abstract fun observeEmpty():LiveData<Boolean>

    abstract fun observeCities():LiveData<List<CityUiModel>>

    abstract fun observeEvents():Flow<UiEvent>

    abstract fun getCategoriesFlow():SharedFlow<List<Category>?>

    abstract fun getCityFlow():SharedFlow<City?>

    abstract fun selectCategory(category: CategoryUiModel)


    abstract fun selectCity(city: CityUiModel)


    abstract fun loadCategories()


    abstract fun confirm()

}
