/*
 * Loads a paged list of attractions for the current location or selected city and publishes it
 * through the shared state. bindInputs must run first: it wires the location stream, the city and
 * category flows and the screen-selection stream. The first location, or any city emission, marks
 * the state loading and calls reloadWithLocation, which resets paging, builds a page-1 request and
 * calls clearFilters to fetch. Each response replaces the list on page 1 or appends to it on later
 * pages, then advances the page. The fetching and lastPage flags decide whether another request
 * may start.
 */
package app.attraction

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.attraction3.CategoryViewModel
import app.attraction4.AttractionState
import app.attraction4.RecyclerItemScrollState
import app.extensions.applySchedulersObservable
import app.extensions.applySchedulersSingle
import app.extensions.handleErrors
import app.velmeren.service.ContentService
import app.model.AttractionsResponse
import app.selection.ErrorHandler
import app.request.AttractionRequests
import com.velmeren.api.entities.response.AttractionCategoryType
import com.velmeren.api.entities.response.Category
import com.velmeren.api.entities.response.City
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.schedulers.SchedulersProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class AttractionsViewModel constructor(
    private val schedulersProvider: SchedulersProvider,
    private val errorHandler: ErrorHandler,
    private val contentService: ContentService
) : CategoryViewModel(errorHandler) {

    /**
     * Assigned only in reloadWithLocation and advanced by updateLastPage; clearFilters reads it,
     * so a reload must happen before the first fetch.
     */
    lateinit var request: AttractionRequests.Request
    lateinit var attractionCategoryType: AttractionCategoryType

    /**
     * True while a getAttractions call is in flight; clearFilters starts no new request until
     * updateLastPage or onAttractionsError clears it.
     */
    var fetching: Boolean = false
    /**
     * Set when a response has no next link; it blocks clearFilters until reloadWithLocation resets
     * it.
     */
    private var lastPage: Boolean = false
    /**
     * Kept apart from the shared disposables so a reload can cancel just the in-flight attractions
     * request.
     */
    private var attractionsDisposable: Disposable? = null

    var location: Location? = null
    var city: City? = null

    var initialized = false

    /**
     * Every city emission, null included, replaces the city and restarts from page 1; setting
     * isLoading first is what lets reloadWithLocation proceed.
     */
    private fun handleCitySelection(city: Flow<City?>) {
        city
            .onEach {
                this.city = it
                updateState { copy(isLoading = true) }
                reloadWithLocation()
            }
            .launchIn(viewModelScope)
    }

    private fun observeLocation(locationProvider: Observable<Location>) = locationProvider
        .applySchedulersObservable(schedulersProvider)
        .subscribe(
            { onLocationReceived(it) },
            { Timber.e(it) }
        )
        .addDisposable()

    /**
     * Only the first location triggers a reload; later fixes only update lastLocation in the
     * state, so the list is not refetched as the device moves.
     */
    private fun onLocationReceived(location: Location?) {
        val previousLocation = this.location
        this.location = location
        if (previousLocation == null) {
            updateState { copy(isLoading = true) }
            reloadWithLocation()
        } else {
            updateState { copy(lastLocation = this@AttractionsViewModel.location) }
        }
    }

    private fun reloadWithLocation() {
        // Callers must set isLoading first; otherwise this does nothing, so retry sets the
        // loading flag before reloading.
        if (state.isLoading) {
            // Cancelling the previous request and clearing both flags lets clearFilters start a
            // fresh page-1 fetch even if one was running or the old list had reached its last
            // page.
            attractionsDisposable?.dispose()
            fetching = false
            lastPage = false
            // Latitude, longitude and cityId are null until a location or city has arrived.
            request = AttractionRequests.Request(
                page = 1,
                latitude = location?.latitude,
                longitude = location?.longitude,
                cityId = city?.id,
                type = this@AttractionsViewModel.attractionCategoryType
            )
            clearFilters()
        }
    }

    /**
     * Page 1 discards the existing data; later pages append, so 20 items shown plus 20 from page 2
     * gives 40. If results is null the state is left unchanged, but paging still advances.
     */
    private fun onAttractionsLoaded(firstPage: Boolean, attractionsResponse: AttractionsResponse) {
        attractionsResponse.results?.also { results ->
            val items = mutableListOf<AttractionState>()
            val existingItems = state.data
            if (!firstPage && existingItems != null) {
                items.addAll(existingItems)
            }

            items.addAll(
                results.map {
                    AttractionState(attraction = it)
                }
            )

            updateState {
                copy(
                    lastLocation = location,
                    data = items.toList(),
                    isLoading = false,
                    isLoadingPaginated = false
                )
            }
        }
        updateLastPage(attractionsResponse)
    }


    /**
     * Clearing fetching lets the next clearFilters call repeat the same request, since its page
     * was not advanced.
     */
    private fun onAttractionsError(e: Throwable) {
        fetching = false
        updateState {
            copy(
                isLoading = false,
                isLoadingPaginated = false,
                errorMessage = errorHandler.toUserMessage(e)
            )
        }
        Timber.e(e)
    }

    /**
     * distinctUntilChanged drops repeated positions, so the state is only re-published when the
     * selection actually changes to this screen.
     */
    private fun observeScreenSelection(screenSelectionObserver: Observable<Int>) =
        screenSelectionObserver.distinctUntilChanged()
            .filter(::isAttractionsScreen)
            .applySchedulersObservable(schedulersProvider)
            .subscribe(
                { onScreenSelected(it) },
                { Timber.e(it) }
            )
            .addDisposable()

    // Attractions are shown at position 0, every other category type at position 1
    private fun isAttractionsScreen(position: Int): Boolean =
        position == if (attractionCategoryType == AttractionCategoryType.ATTRACTION) 0 else 1


    // Re-publishes the current state so the newly shown screen is redrawn
    private fun onScreenSelected(screen: Int) {
        updateState { this }
    }


    /**
     * A non-null next link moves the request one page forward, e.g. page 1 becomes 2; a null one
     * marks the last page and keeps the page number.
     */
    private fun updateLastPage(attractionsResponse: AttractionsResponse) {
        this.lastPage = attractionsResponse.next == null
        if (!lastPage) {
            this.request = this.request.copy(page = request.page + 1)
        }
        this.fetching = false
    }

    private fun handleCategoriesSelection(categories: Flow<List<Category>?>) {
        categories.onEach { updateState { copy(categories = it) } }.launchIn(viewModelScope)
    }

    /**
     * The category type is stored before any subscription starts, since isAttractionsScreen and
     * the page-1 request read it.
     */
    override fun bindInputs(
        locationProvider: Observable<Location>,
        screenSelectionObserver: Observable<Int>,
        categories: Flow<List<Category>?>,
        city: Flow<City?>,
        attractionCategoryType: AttractionCategoryType
    ) {
        initialized = true
        this.attractionCategoryType = attractionCategoryType
        observeLocation(locationProvider)
        handleCitySelection(city)
        handleCategoriesSelection(categories)
        observeScreenSelection(screenSelectionObserver)
    }

    override fun isFilterActive(): Boolean = initialized

    /**
     * Fetches the page held in request unless a fetch is running or the last page was reached;
     * page 1 sets isLoading, later pages set isLoadingPaginated.
     */
    override fun clearFilters() {
        if (!fetching && !lastPage) {
            fetching = true
            val firstPage = request.page == 1
            updateState {
                copy(
                    isLoading = firstPage,
                    isLoadingPaginated = !firstPage
                )
            }
            // The disposable is kept for reloadWithLocation to cancel and is also added to the
            // shared disposables.
            contentService.getAttractions(request)
                .applySchedulersSingle(schedulersProvider)
                .handleErrors(this, errorHandler)
                .subscribe(
                    { onAttractionsLoaded(firstPage, it) },
                    { onAttractionsError(it) }
                )
                .also { attractionsDisposable = it }
                .addDisposable()
        }
    }


    /**
     * Stores the latest scroll position in the state so later state copies carry it.
     */
    override fun dispatch(scroll: RecyclerItemScrollState) {
        updateState { copy(scrollState = scroll) }
    }

    override fun retry() {
        updateState { copy(isLoading = true) }
        reloadWithLocation()
    }


}
