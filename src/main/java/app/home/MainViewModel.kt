/*
 * Builds the home screen's filter-selection state from the category and city stores. Each store
 * stream is unwrapped into a plain list, a loading flag and error events, then combined with the
 * user's selected categories and city into UI models and LiveData. selectCategory and selectCity
 * change the two selection state flows, and every derived stream recomputes from them;
 * loadCategories clears both. Errors from any store become UiEvent.ErrorMessage values on one
 * shared event flow.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.selection.CategoryUiModel
import app.selection.CityUiModel
import app.selection.ErrorHandler
import app.selection.LocationSelectionViewModel
import app.selection.UiEvent
import app.store.CategoriesStore
import app.store.CitiesStore
import com.velmeren.api.entities.response.Category
import com.velmeren.api.entities.response.City
import com.velmeren.core.v2.ServiceCategory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn

class MainViewModel(
    errorHandler: ErrorHandler,
    private val categoriesStore: CategoriesStore,
    private val citiesStore: CitiesStore,
) : LocationSelectionViewModel(errorHandler) {

    private val attractionsLoadingState = MutableStateFlow(false)
    private val attractionsLoading = attractionsLoadingState.asLiveData()
    private val selectedCategoriesState = MutableStateFlow<List<Category>?>(null)
    /**
     * Cold flow, so each collector starts its own observeCategories subscription. The loading flag
     * is rewritten on every result: it is true on Loading and false again on Success or either
     * error kind. Errors emit nothing downstream, so anything combining this flow keeps the last
     * successful list.
     */
    private val attractionsCategories = flow {
        categoriesStore.observeCategories(ServiceCategory.ATTRACTIONS).collect { result ->
            attractionsLoadingState.value = result is Resource.Loading
            when (result) {
                is Resource.Success -> emit(result.data)
                is Resource.Error.Exception -> eventsState.emit(
                    UiEvent.ErrorMessage(errorHandler.toUserMessage(result.throwable))
                )
                is Resource.Error.Message -> eventsState.emit(UiEvent.ErrorMessage(result.message))
            }
        }
    }
    private val restaurantsCategories = flow {
        categoriesStore.observeCategories(ServiceCategory.RESTAURANTS).collect { result ->
            when (result) {
                is Resource.Success -> emit(result.data)
                is Resource.Error.Exception -> eventsState.emit(
                    UiEvent.ErrorMessage(errorHandler.toUserMessage(result.throwable))
                )
                is Resource.Error.Message -> eventsState.emit(UiEvent.ErrorMessage(result.message))
            }
        }
    }
    /**
     * Intersecting the selection with the attraction list drops selected categories that are not
     * attractions; a null selection stays null rather than empty. Example: selected [A, R] and
     * attractions [A, B] give [A]. Shared eagerly with no replay, so a collector only sees values
     * emitted after it subscribes.
     */
    private val selectedAttractionCategories = combine(
        selectedCategoriesState,
        attractionsCategories
    ) { selected, attractions ->
        selected?.let { it intersect attractions }?.toList()
    }.shareIn(viewModelScope, SharingStarted.Eagerly)
    private val selectedRestaurantCategories = combine(
        selectedCategoriesState,
        restaurantsCategories
    ) { selected, restaurants ->
        selected?.let { it intersect restaurants }?.toList()
    }.shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * A category is flagged selected when the selection contains an equal element; a null
     * selection flags none.
     */
    private val attractionsCategoryUiModels = combine(
        attractionsCategories,
        selectedCategoriesState
    ) { categories, selected ->
        categories.map { category ->
            CategoryUiModel(
                selected = selected?.contains(category) == true,
                category = category,
            )
        }
    }.asLiveData()

    private val restaurantsCategoryUiModels = combine(
        restaurantsCategories,
        selectedCategoriesState
    ) { categories, selected ->
        categories.map { category ->
            CategoryUiModel(
                selected = selected?.contains(category) == true,
                category = category,
            )
        }
    }.asLiveData()

    private val selectedCityState = MutableStateFlow<City?>(null)
    /**
     * Read-only view of the state flow; new collectors still receive the current value first.
     */
    private val selectedCity: SharedFlow<City?> = selectedCityState
    private val citiesLoadingState = MutableStateFlow(false)
    private val citiesLoading = citiesLoadingState.asLiveData()
    /**
     * Cold flow that follows the same pattern as the attraction categories: it toggles
     * citiesLoadingState on each result and turns errors into events instead of emitting them.
     */
    private val cities = flow {
        citiesStore.observeCities().collect { result ->
            citiesLoadingState.value = result is Resource.Loading
            when (result) {
                is Resource.Success -> emit(result.data)
                is Resource.Error.Exception -> eventsState.emit(
                    UiEvent.ErrorMessage(errorHandler.toUserMessage(result.throwable))
                )
                is Resource.Error.Message -> eventsState.emit(UiEvent.ErrorMessage(result.message))
            }
        }
    }

    /**
     * Only the list item equal to the selected city is marked. combine emits nothing until cities
     * has produced at least one list.
     */
    private val cityUiModels = combine(
        cities,
        selectedCity
    ) { cityList, city ->
        cityList.map { item ->
            CityUiModel(item == city, item)
        }
    }.asLiveData()

    /**
     * True when at least one category or a city is chosen; an empty category list counts the same
     * as null.
     */
    private val areFiltersApplied = combine(
        selectedCategoriesState,
        selectedCity
    ) { categories, city ->
        !categories.isNullOrEmpty() || city != null
    }.asLiveData()

    /**
     * Created with no replay and no buffer, so events emitted while nothing collects are lost.
     * While a collector is active, emit suspends the emitting store flow until the event is
     * received.
     */
    private val eventsState = MutableSharedFlow<UiEvent>()
    private val events: Flow<UiEvent> = eventsState

    override fun loadCategories() {
        // Setting null rather than an empty list makes the selection flows emit null and turns
        // areFiltersApplied false.
        selectedCityState.value = null
        selectedCategoriesState.value = null
    }

    override fun observeLoading() = areFiltersApplied

    override fun observeCategories() = attractionsCategoryUiModels

    override fun observeProgress() = attractionsLoading

    override fun observeEmpty() = citiesLoading

    override fun observeCities() = cityUiModels

    override fun observeEvents() = events

    override fun getCategoriesFlow() = selectedAttractionCategories

    override fun getCityFlow() = selectedCity

    /**
     * Holds the collections started by the latest confirm call so that the next call can cancel
     * them.
     */
    private var confirmJobs: List<Job> = emptyList()

    /**
     * Each launch collects until viewModelScope is cancelled, and the results are discarded. Each
     * call cancels the previous set of collections first.
     */
    override fun confirm() {
        confirmJobs.forEach { it.cancel() }
        confirmJobs = listOf(
            categoriesStore.observeCategories(ServiceCategory.ATTRACTIONS).launchIn(viewModelScope),
            categoriesStore.observeCategories(ServiceCategory.RESTAURANTS).launchIn(viewModelScope),
            citiesStore.observeCities().launchIn(viewModelScope),
        )
    }

    override fun selectCategory(categoryUiModel: CategoryUiModel) {
        // Copies the current selection, treating null as empty, and later assigns a new list.
        // StateFlow skips values equal to the current one, so mutating the same list in place
        // would not emit.
        val selectedValues = (selectedCategoriesState.value ?: emptyList()).toMutableList()

        when {
            // Toggles the category. Example: [A, B] toggled with A gives [B]; toggled with C gives
            // [A, B, C]. remove drops only the first equal element.
            selectedValues.contains(categoryUiModel.category) -> {
                selectedValues.remove(categoryUiModel.category)
            }
            else -> {
                selectedValues.add(categoryUiModel.category)
            }
        }

        selectedCategoriesState.value = selectedValues.toList()
    }

    override fun selectCity(cityUiModel: CityUiModel) {
        // Choosing the city that is already selected clears it, and any other city replaces it, so
        // at most one city is selected at a time.
        selectedCityState.value = when {
            selectedCityState.value == cityUiModel.city -> null
            else -> cityUiModel.city
        }
    }

}
