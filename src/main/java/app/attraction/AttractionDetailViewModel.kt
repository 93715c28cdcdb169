/*
 * Drives an attraction detail screen by turning loaded venue data, account status, wallet balance
 * and location updates into successive ViewState values, plus one-off Effects and navigation
 * actions. openBooking starts a single load per instance: with a passed Attraction it checks the
 * account first, otherwise it fetches the attraction by id. Venues with isAttraction true also
 * fetch nearby attractions before their Content state is published. The action handlers read the
 * current Content state, so they assume content has already been shown. Each of them sends the
 * same venue event to both trackers before navigating.
 */
package app.attraction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics3.AppEvent
import app.analytics3.EventTracker
import app.analytics3.Venue
import app.attraction3.AttractionViewModel
import app.attraction3.Effect
import app.attraction3.ScreenEvent
import app.attraction3.ViewState
import app.attraction4.AttractionState
import app.attraction4.RecyclerItemScrollState
import app.attraction4.VisitState
import app.base2.NavigationAction
import app.extensions.applySchedulersObservable
import app.extensions.applySchedulersSingle
import app.extensions.handleErrors
import app.extensions.toAndroidLocation
import app.velmeren.service.ContentService
import app.velmeren.service.RedemptionRepository
import app.log.Logger
import app.model.User
import app.redemption2.GetPotentialBookingUseCase
import app.schedulers.SchedulersProvider
import app.selection.ErrorHandler
import app.selection.ResultWrapper
import app.wallet.model.UserWallet
import com.velmeren.api.entities.response.Attraction
import com.velmeren.api.entities.response.Location
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Every venue event is sent twice: xtremePushManager gets an AnalyticsEvent constant with
 * venue_name, venue_type and venue_id pairs, and analyticsProvider gets a typed AppEvent.
 */
class AttractionDetailViewModel(
    private val schedulersProvider: SchedulersProvider,
    errorHandler: ErrorHandler,
    private val userService: RedemptionRepository,
    private val contentService: ContentService,
    private val analyticsProvider: EventTracker,
    private val xtremePushManager: AnalyticsTracker,
    private val getPotentialBookingForAttraction: GetPotentialBookingUseCase
) : AttractionViewModel(errorHandler) {
  private val errorHandler = errorHandler
  /**
   * Whether this is initialized is the only guard that makes openBooking load just once per
   * instance.
   */
  private lateinit var id: String
  /**
   * Holds the wallet from the last successful lookup in checkAccountAndRender and stays null until
   * then; retry2 reads kreditBalance from it.
   */
  private val attractionState: MutableLiveData<UserWallet>
  private val loadingFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
  /**
   * Through debounce, a value reaches the LiveData only after 200 ms with no newer emission, so a
   * true followed by false within 200 ms surfaces only as false.
   */
  private val loadingLiveData = loadingFlow.debounce(200).asLiveData()
  /**
   * Has no replay or buffer, so emit suspends until every current collector takes the effect, and
   * an effect emitted while nothing collects is dropped.
   */
  private val stateFlow: MutableSharedFlow<Effect> = MutableSharedFlow()
  private val stateFlowReadOnly: SharedFlow<Effect> = stateFlow

  init {
    attractionState = MutableLiveData()
    loadingFlow.tryEmit(false)
  }

  override fun observeEffects(): SharedFlow<Effect> {
    return stateFlowReadOnly
  }

  override fun openBooking(
    id: String,
    data: Attraction?,
    locationProvider: Observable<android.location.Location>,
    lastLocation: Location?
  ) {
    if (!this::id.isInitialized) {
      updateState(ViewState.Loading)
      this.id = id
      data?.let { attraction ->
        xtremePushManager.trackWithProperties(
          AnalyticsEvent.ATTRACTION_VIEW_PAGE,
          Pair("venue_name", attraction.name),
          Pair("venue_type", "attraction"),
          Pair("venue_id", attraction.id)
        )
        analyticsProvider.track(
          AppEvent.AttractionViewPage(venue = Venue(attraction.name, "attraction", attraction.id))
        )
        // Here the account call only decides the logged-in flag: success publishes with true via
        // checkAccountAndRender, and any error publishes with false via onAccountLoadError.
        val disposable = userService
          .getAccountDetails()
          .doOnSubscribe { updateState(ViewState.Loading) }
          .applySchedulersSingle(schedulersProvider)
          .subscribe(
            { user -> checkAccountAndRender(data, lastLocation, user) },
            { throwable -> onAccountLoadError(data, lastLocation, throwable) }
          )
        addDisposable(disposable)
      } ?: loadAttractionById(this.id, lastLocation)
    }
    // This sits outside the guard, so it subscribes to locationProvider on every call, including
    // repeat calls that skip loading.
    observeLocation(locationProvider)
  }

  /**
   * This path does no account check, so the Content built later by showAttractionDetails sets no
   * isLoggedIn value.
   */
  private fun loadAttractionById(id: String, lastLocation: Location?) {
    val disposable = contentService.fetchAttraction(id)
      .applySchedulersSingle(schedulersProvider)
      .handleErrors(this, errorHandler)
      .subscribe(
        { attraction -> onAttractionLoaded(lastLocation, attraction) },
        { t -> onLoadError(t) }
      )
    addDisposable(disposable)
  }

  private fun onAttractionLoaded(lastLocation: Location?, attraction: Attraction) {
    xtremePushManager.trackWithProperties(
      AnalyticsEvent.ATTRACTION_VIEW_PAGE,
      Pair("venue_name", attraction.name),
      Pair("venue_type", "attraction"),
      Pair("venue_id", attraction.id)
    )
    analyticsProvider.track(
      AppEvent.ViewVenue(venue = Venue(attraction.name, "attraction", attraction.id))
    )
    showAttractionDetails(attraction, lastLocation)
  }

  private fun onLoadError(e: Throwable) {
    val message: String = errorHandler.toUserMessage(e)
    updateState(ViewState.Error(errorMessage = message))
    Logger.error(e)
  }

  private fun publishAttraction(
    isLoggedIn: Boolean,
    attraction: Attraction,
    lastLocation: Location?
  ) {
    // Non-attraction venues publish at once with type 0, while attractions wait for the nearby
    // list and publish with type 3. A failed nearby fetch is only logged.
    if (!attraction.isAttraction) {
      val attractionState = AttractionState(attraction, false)
      updateState(
        ViewState.Content(
          isLoggedIn,
          type = 0,
          lastLocation?.toAndroidLocation(),
          attractionState
        )
      )
    } else {
      // The nearby lookup uses the id given to openBooking, not attraction.id.
      val id = this.id
      val disposable = contentService
        .getNearbyAttractions(id)
        .applySchedulersSingle(schedulersProvider)
        .handleErrors(this, errorHandler)
        .subscribe(
          { attractions ->
            onAttractionDataLoaded(attraction, lastLocation, isLoggedIn, attractions)
          },
          { throwable -> Logger.error(throwable) }
        )
      addDisposable(disposable)
    }
  }

  /**
   * Builds a fresh Content, so announcement expansion, scroll state and any type set by a location
   * update are reset.
   */
  private fun onAttractionDataLoaded(
    attraction: Attraction,
    lastLocation: Location?,
    isLoggedIn: Boolean,
    attractions: List<Attraction>
  ) {
    val attractionState = AttractionState(attraction, false)
    updateState(
      ViewState.Content(
        isLoggedIn,
        type = 3,
        lastLocation?.toAndroidLocation(),
        attractionState,
        nearbyAttractions = attractions
      )
    )
  }

  private fun showAttractionDetails(attraction: Attraction, lastLocation: Location?) {
    if (!attraction.isAttraction) {
      val attractionState = AttractionState(attraction, false)
      updateState(
        ViewState.Content(
          type = 0,
          lastLocation = lastLocation?.toAndroidLocation(),
          data = attractionState
        )
      )
    } else {
      val id = this.id
      val disposable = contentService
        .getNearbyAttractions(id)
        .applySchedulersSingle(schedulersProvider)
        .handleErrors(this, errorHandler)
        .subscribe(
          { attractions -> mergeAttractionState(attraction, lastLocation, attractions) },
          { throwable -> Logger.error(throwable) }
        )
      addDisposable(disposable)
    }
  }

  // Keeps the current announcement expansion when content is already shown.
  private fun mergeAttractionState(
    attraction: Attraction,
    lastLocation: Location?,
    attractions: List<Attraction>
  ) {
    // For example, if a location update already produced Content(type 2) with announcementExpanded
    // true, the copy keeps type 2 and keeps the expansion. With no Content yet, a new type 0 state
    // with the announcement collapsed is built.
    val viewState = state as? ViewState.Content
    val location = lastLocation?.toAndroidLocation()
    val attractionState = AttractionState(attraction, viewState?.data?.announcementExpanded ?: false)
    val newState = viewState?.let {
      it.copy(data = attractionState, nearbyAttractions = attractions, lastLocation = location)
    } ?: ViewState.Content(
      type = 0,
      lastLocation = location,
      data = AttractionState(
        attraction, false
      ),
      nearbyAttractions = attractions
    )
    updateState(newState)
  }

  private fun checkAccountAndRender(
    attraction: Attraction,
    lastLocation: Location?,
    user: User
  ) {
    // A failed wallet lookup leaves the stored wallet unchanged, but the attraction is still
    // published as logged in.
    viewModelScope.launch {
      val wallet = userService.getUserWalletOrDefault()
      if (wallet is ResultWrapper.Success) {
        attractionState.value = wallet.value
      }
      publishAttraction(true, attraction, lastLocation)
    }
  }

  private fun onAccountLoadError(
    attraction: Attraction,
    lastLocation: Location?,
    error: Throwable
  ) {
    // The screen is still published, as logged out. Connection errors are only logged, and any
    // other error also posts an error dialog.
    publishAttraction(false, attraction, lastLocation)
    Logger.error(error)
    if (!errorHandler.isConnectionError(error)) {
      val errorMessage = errorHandler.toUserMessage(error)
      postNavigationAction(NavigationAction.DisplayError(errorMessage))
    }
  }

  private fun observeLocation(locationProvider: Observable<android.location.Location>) {
    val disposable = locationProvider.applySchedulersObservable(schedulersProvider).subscribe(
      { lastLocation ->
        if (state is ViewState.Content) {
          val state = state as ViewState.Content
          updateState(
            state.copy(
              type = 2,
              lastLocation = lastLocation,
              event = ScreenEvent.Close
            )
          )
        } else if (state !is ViewState.Error) {
          updateState(
            ViewState.Content(
              type = 2,
              lastLocation = lastLocation,
              event = ScreenEvent.Close
            )
          )
        }
      },
      { t -> Logger.error(t) }
    )
    addDisposable(disposable)
  }

  override fun observeLoading(): LiveData<Boolean> {
    return loadingLiveData
  }

  override fun dispatch(scroll: RecyclerItemScrollState) {
    // Scroll positions arriving before content exists are discarded.
    if (state is ViewState.Content) {
      updateState((state as ViewState.Content).copy(scrollState = scroll))
    }
  }

  override fun refresh() {
    // Requires Content with non-null data, otherwise the cast or !! throws. This handler opens the
    // contact screen with the phone number.
    val attraction = (state as ViewState.Content).data!!.attraction
    xtremePushManager.trackWithProperties(
      AnalyticsEvent.CALL_ATTRACTION,
      Pair("venue_name", attraction.name),
      Pair("venue_type", "attraction"),
      Pair("venue_id", attraction.id)
    )

    analyticsProvider.track(
      AppEvent.CallAttraction(venue = Venue(attraction.name, "attraction", attraction.id))
    )
    // Without a phone number, the analytics events are still sent but nothing is navigated.
    attraction.contactPhone?.let {
      postNavigationAction(NavigationAction.DisplayScreenWithData("contact", it))
    } ?: run {
      Logger.verbose("ContactPhone null")
    }
  }

  override fun loadNextPage() {
    // Same precondition as refresh. This handler opens directions using attraction.location.
    val attraction = (state as ViewState.Content).data!!.attraction
    xtremePushManager.trackWithProperties(
      AnalyticsEvent.VIEW_ATTRACTION_MAP_DIRECTIONS,
      Pair("venue_name", attraction.name),
      Pair("venue_type", "attraction"),
      Pair("venue_id", attraction.id)
    )
    analyticsProvider.track(
      AppEvent.ViewAttractionMapDirections(
        venue = Venue(attraction.name, "attraction", attraction.id)
      )
    )
    postNavigationAction(NavigationAction.DisplayScreenWithData("directions", attraction.location))
  }

  override fun retry2() {
    // Ignores the tap while a booking lookup is running, judged from the debounced LiveData, whose
    // value is null until something has emitted.
    if (observeLoading().value != true) {
      val data = state as ViewState.Content
      // These events fire before the login and balance checks, so every accepted tap is tracked.
      analyticsProvider.track(AppEvent.PurchaseCredit())
      xtremePushManager.trackEvent(AnalyticsEvent.PURCHASE_CREDIT)
      if (data.isLoggedIn) {
        // Not logged in leads to landing. A missing wallet counts as balance 0, so balance 0 or
        // less leads to buy. Only a positive balance triggers the booking lookup.
        if ((attractionState.value?.kreditBalance ?: 0) > 0) {
          viewModelScope.launch {
            loadingFlow.emit(true)
            val id = this@AttractionDetailViewModel.id
            val currentAttraction = (state as? ViewState.Content)?.data?.attraction
            val potentialUseCaseResult = getPotentialBookingForAttraction.getPotentialBooking(
              venueId = id, isAttraction = currentAttraction?.isAttraction
            )
            // Loading is cleared before any navigation or effect, whatever the result.
            loadingFlow.emit(false)
            when (potentialUseCaseResult) {
              is ResultWrapper.Failure -> postNavigationAction(
                NavigationAction.DisplayScreenWithData(
                  "redemption", data.data!!.attraction
                )
              )

              is ResultWrapper.Success -> {
                val redemptionAction = NavigationAction.DisplayScreenWithData(
                  "redemption", data.data!!.attraction
                )
                // This local shadows the view model's state, hence the qualified access on the
                // next line.
                val state = potentialUseCaseResult.value
                if (state != null) {
                  val contentState = this@AttractionDetailViewModel.state as? ViewState.Content
                  // If content is gone by the time the lookup returns, nothing is navigated.
                  val attraction = contentState?.data?.attraction ?: return@launch
                  // An Inactive visit whose item is neither used nor canceled reopens that item's
                  // history, and a Redeemed visit always does. Other or null results fall back to
                  // the redemption screen.
                  if (state is VisitState.Inactive) {
                    val dto = state.redeemedItemDto
                    if (!dto.isUsed && !dto.isCanceled) stateFlow.emit(
                      Effect.OpenHistory(
                        dto.id, attraction, redemptionAction
                      )
                    )
                    else postNavigationAction(redemptionAction)
                  } else if (state is VisitState.Redeemed)
                    stateFlow.emit(
                      Effect.OpenHistory(
                        state.redeemedItemDto.id, attraction, redemptionAction,
                      )
                    )
                  else postNavigationAction(redemptionAction)
                } else {
                  postNavigationAction(redemptionAction)
                }
              }
            }
          }
        } else {
          postNavigationAction(NavigationAction.DisplayScreen("buy"))
        }
      } else postNavigationAction(NavigationAction.DisplayScreen("landing"))
    }
  }

  override fun scrollToTop() {
    // Same precondition as refresh. This handler opens the attraction website.
    val attraction = (state as ViewState.Content).data!!.attraction
    xtremePushManager.trackWithProperties(
      AnalyticsEvent.VISIT_ATTRACTION_WEBSITE,
      Pair("venue_name", attraction.name),
      Pair("venue_type", "attraction"),
      Pair("venue_id", attraction.id)
    )
    postNavigationAction(NavigationAction.DisplayScreenWithData("website", attraction.website))
    analyticsProvider.track(
      AppEvent.VisitAttractionWebsite(venue = Venue(attraction.name, "attraction", attraction.id))
    )
  }

  // Toggles the expansion of the attraction's announcement.
  override fun clearError() {
    (state as? ViewState.Content)?.let {
      // Without data, the copy sets data to null and there is nothing to toggle.
      updateState(
        it.copy(
          data = it.data?.let { data -> data.copy(announcementExpanded = !data.announcementExpanded) }
        )
      )
    }
  }
}
