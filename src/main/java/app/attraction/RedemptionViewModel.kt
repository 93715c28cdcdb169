/*
 * Builds the visits screen's list by merging a user's redemptions, activations and booking history
 * with the attraction, experience and restaurant details fetched for them. loadRedemptions drives
 * the flow: fetchRedemptionSources zips the user's sources into a pair of redeemed items and
 * active items, buildVisitItems groups them by venue type and fetches the venue details, and
 * assembleVisitItems turns each entry into a list item. Redemption events from the repository
 * either trigger a full reload or patch one redeemed item in place. Booking cancellation, location
 * updates and item expansion all write through updateState to the shared screen state.
 */
package app.attraction

import android.location.Location
import app.attraction3.VisitListViewModel
import app.attraction4.RedeemedItemDto
import app.attraction4.VisitItemDto
import app.attraction4.VisitState
import app.attraction4.attractionToItem
import app.attraction4.restaurantToItem
import app.base2.NavigationAction
import app.schedulers.SchedulersProvider
import app.datetime.DateFormats
import app.extensions.applySchedulersCompletable
import app.extensions.applySchedulersObservable
import app.extensions.applySchedulersSingle
import app.velmeren.service.ContentService
import app.velmeren.service.RedemptionRepository
import app.model.AttractionsResponse
import app.model.RedeemedItem
import app.model.RestaurantsResponse
import app.pricing.MoneyParser
import app.pricing.PriceCalculator
import app.selection.ErrorHandler
import app.store.resolveCacheDuration
import app.wallet.model.UserWallet
import activation.ActivationEntity
import booking.BookingResponse
import com.velmeren.api.entities.response.AttractionCategoryType
import com.velmeren.core.redemption.RedemptionState
import datetime.value
import datetime.toIsoDate
import io.reactivex.Single
import io.reactivex.Single.just
import io.reactivex.Single.zip
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * View model for the visits list; its init block starts both redemption-event observers before the
 * first load, so events arriving during that load are not missed.
 */
class VisitsViewModel(
    private val userService: RedemptionRepository,
    private val contentService: ContentService,
    private val schedulersProvider: SchedulersProvider,
    private val errorHandler: ErrorHandler
) : VisitListViewModel(errorHandler) {

    /**
     * Handle of the current load, kept apart from the other disposables so a new load can cancel a
     * previous one that is still running.
     */
    private var redemptionSubscription: Disposable? = null


    /**
     * Reads the "attraction" group from a venue-type grouping, giving an empty list when no entry
     * has that type.
     */
    private fun <T> Map<String, List<T>>.attractionsOf() = getListOrEmpty("attraction")
    private fun <T> Map<String, List<T>>.getListOrEmpty(str: String) = get(str) ?: emptyList()
    private fun <T> Map<String, List<T>>.restaurantsOf() = getListOrEmpty("restaurant")
    /**
     * Anonymous users get an empty pair at once and make no repository calls.
     */
    private fun fetchRedemptionSources() =
            if (userService.isAuthenticated()) {
                // Zip waits for all four sources, so one failing source fails the whole load; only
                // the wallet has a fallback, an empty UserWallet.
                zip(
                        userService.getRedemptions().observeOn(schedulersProvider.main()),
                        userService.getActivations().observeOn(schedulersProvider.main()),
                        userService.getBookingHistory().observeOn(schedulersProvider.main()),
                        userService.getUserWalletMaybe().toSingle()
                                .onErrorReturn { UserWallet() }
                                .observeOn(schedulersProvider.main()),
                        ::combineRedemptions
                )
            } else {
                just(emptyList<RedeemedItemDto>() to emptyList<VisitState.Active>())
            }


    /**
     * Takes the pair from combineRedemptions and resolves the venue of every entry in one request
     * per category.
     */
    private fun buildVisitItems(p: Pair<List<RedeemedItemDto>, List<VisitState.Active>>): Single<List<VisitItemDto>> {
        val activationsByVenueType = p.second.groupBy { it.activeItem.venueType }
        val redemptionsByVenueType = p.first.groupBy { it.venueType }

        // Ids from activations and redemptions are merged and deduplicated before joining, so a
        // venue seen twice is requested once; the same attraction ids are sent for both the
        // attraction and the experience category.
        val attractionIds =
                (activationsByVenueType.attractionsOf().map { it.activeItem.venueId } +
                        redemptionsByVenueType.attractionsOf().map { it.venueId }).toSet().joinToString()
        val restaurantIds =
                (activationsByVenueType.restaurantsOf().map { it.activeItem.venueId } +
                        redemptionsByVenueType.restaurantsOf().map { it.venueId }).toSet().joinToString()
        // The three requests are zipped, so the list is built only after all venue details arrive,
        // and any failing request fails the load.
        return zip(
                contentService.fetchAttractionsByIds(attractionIds, AttractionCategoryType.ATTRACTION),
                contentService.fetchAttractionsByIds(attractionIds, AttractionCategoryType.EXPERIENCE),
                contentService.fetchRestaurantsByIds(restaurantIds)
        ) { attractions, experiences, restaurants ->
            assembleVisitItems(
                    activationsByVenueType,
                    redemptionsByVenueType,
                    attractions,
                    experiences,
                    restaurants)
        }
    }


    /**
     * Handles only Used events, updating the matching redeemed item's isUsed flag in place rather
     * than reloading.
     */
    private fun observeUsedRedemptions() {
        userService.getRedemptionEvents()
                .filter { it.second is RedemptionState.Used }
                .flatMapIterable { update ->
                    // An update for an id that the list does not hold (not loaded yet, or a
                    // booking's redemption) is skipped.
                    listOfNotNull(state.visitList.find { visitItem ->
                        val itemState = visitItem.state
                        itemState is VisitState.Redeemed && itemState.redeemedItemDto.redemptionId == update.first
                    })
                }
                .map { redeemed ->
                    val newVisitList = state.visitList.toMutableList()
                    // The updated item is put back at the same index, so it keeps its position in
                    // the list.
                    val index = newVisitList.indexOf(redeemed)
                    newVisitList.removeAt(index)
                    val redeemedState = redeemed.state as VisitState.Redeemed
                    val redeemedItemDto = redeemedState.redeemedItemDto
                    // isUsed is recomputed from the item's createdOn and validityPeriod and is not
                    // read from the event.
                    val isUsed = PriceCalculator.calculate(
                            MoneyParser.parse(redeemedItemDto.createdOn),
                            redeemedItemDto.validityPeriod)
                    val newRedemption = redeemedItemDto.copy(isUsed = isUsed)
                    newVisitList.add(index, redeemed.copy(state = redeemedState.copy(redeemedItemDto = newRedemption)))
                    newVisitList
                }
                .applySchedulersObservable(schedulersProvider)
                .subscribe {
                    updateState(state.copy(visitList = it))
                }.addDisposable()
    }


    /**
     * Observers are subscribed first so that no redemption event is lost while the initial load
     * runs.
     */
    init {
        observeRedemptionChanges()
        observeUsedRedemptions()
        loadRedemptions()
    }

    /**
     * Every redemption event, including the Used ones patched in observeUsedRedemptions, triggers
     * a full reload; errors on the event stream are only logged.
     */
    private fun observeRedemptionChanges() {
        userService.getRedemptionEvents()
                .applySchedulersObservable(schedulersProvider)
                .subscribe(
                        {
                            loadRedemptions()
                        },
                        {
                            Timber.e(it)
                        }
                ).addDisposable()
    }

    /**
     * Cancels the booking with the given id and reloads the list on success; the loading flag set
     * on subscribe is cleared by the reload or, on failure, by the error branch.
     */
    override fun onQueryChanged(bookingId: String) {
        userService.cancelBooking(bookingId)
                .doOnSubscribe { updateState(state.copy(isLoading = true)) }
                .applySchedulersCompletable(schedulersProvider)
                .subscribe(
                        {
                            loadRedemptions()
                        },
                        { e ->
                            Timber.e(e)
                            // The error branch must reset isLoading itself, because no reload runs
                            // after a failed cancellation.
                            updateState(state.copy(isLoading = false))
                            val message = errorHandler.toUserMessage(e)
                            postNavigationAction(NavigationAction.DisplayError(message))
                        })
                .addDisposable()
    }

    override fun onLocationChanged(locationUpdate: Location) {
        updateState(state.copy(lastLocation = locationUpdate))
    }

    /**
     * Toggles expansion: tapping the expanded item collapses it, and tapping another item moves
     * the expansion to that item.
     */
    override fun expandItem(item: VisitItemDto) {
        updateState(state.copy(expandedItem = if (state.expandedItem == item) null else item))
    }

    private fun loadRedemptions() {
        // Disposing the previous load first means only the latest load can write its result, so an
        // older, slower load cannot overwrite a newer list.
        redemptionSubscription?.dispose()
        redemptionSubscription = fetchRedemptionSources()
                .flatMap { buildVisitItems(it) }
                .applySchedulersSingle(schedulersProvider)
                .doOnSubscribe {
                    // The spinner is shown only when nothing is displayed yet; a reload keeps the
                    // current list on screen until the new one arrives.
                    if (state.visitList.isEmpty()) {
                        updateState(state.copy(isLoading = true))
                    }
                }
                .subscribe(
                        { visitList ->
                            updateState(state.copy(isLoading = false, visitList = visitList))
                        },
                        { e ->
                            Timber.e(e)
                            val errorMessage = errorHandler.toUserMessage(e)
                            // The error is both stored in the state and posted as a navigation
                            // action for display.
                            updateState(state.copy(isLoading = false, errorMessage = errorMessage))
                            postNavigationAction(NavigationAction.DisplayError(errorMessage))

                        }).addDisposable()
    }

    /**
     * Turns the raw repository data into redeemed items, newest first, paired with one active item
     * per activation.
     */
    private fun combineRedemptions(
            redemptions: List<RedeemedItem>,
            activations: List<ActivationEntity>,
            history: List<BookingResponse>,
            wallet: UserWallet
    ): Pair<List<RedeemedItemDto>, List<VisitState.Active>> {
        // Each activation keeps its own adult and child quantities in its active state.
        val activeItems = activations.map { VisitState.Active(it, it.adultQuantity, it.childQuantity) }
        val redemptionItems = redemptions
                .mapNotNull { redemption ->
                    val items = redemption.restaurantRedemptions
                    // Restaurant redemptions take precedence: the attraction list is used only
                    // when the restaurant list is empty, and the venue type follows that choice.
                    val isRestaurantEmpty = items.isEmpty()
                    val itemList = if (isRestaurantEmpty) redemption.attractionRedemptions else items
                    val venueType = if (isRestaurantEmpty) "attraction" else "restaurant"

                    // Booking redemptions are dropped here because the same visit comes through
                    // the booking history below; redemptions with no items are dropped too.
                    if (itemList.isNotEmpty() && !redemption.isBookingRedemption)
                        // The kredit total sums the redeemCost of each chosen item, so items
                        // costing 3 and 5 give 8; the redeem id serves as both redemptionId and
                        // ingressoTransactionId.
                        RedeemedItemDto(
                                id = redemption.id,
                                isRedemption = true,
                                createdOn = redemption.created,
                                createdOnDate = DateFormats.isoDateFormat.parseDateTime(redemption.created),
                                numOfAdults = redemption.adultQuantity,
                                numOfChildren = redemption.childQuantity,
                                noKredits = itemList.sumOf { it.redeemCost },
                                redemptionId = redemption.redeemId,
                                venueId = redemption.primaryRedemptionId,
                                venueType = venueType,
                                ingressoTransactionId = redemption.redeemId,
                                validityPeriod = redemption.resolveCacheDuration(),
                                redemptions = redemption.attractionRedemptions,
                                bookingWhen = ""

                        ) else null
                }

        // Each booking becomes one item, whether or not it has a redemption.
        val bookings = history
                .map { booking ->
                    val created = booking.redemption?.created
                            ?: booking.bookingDateTime?.toString()
                    // The sort date comes from the redemption's created value when present and
                    // otherwise from bookingDateTime, in the same order as the createdOn string
                    // above.
                    val iso8601 = booking.redemption?.created?.value()
                    val createdOnDate = if (iso8601 != null) iso8601.toIsoDate() else booking.bookingDateTime
                    val bookingDateStr = booking.bookingDateTime?.toString()
                    // A booking counts as an attraction only when its redemption lists attraction
                    // redemptions; a booking with no redemption is treated as a restaurant.
                    val isAttraction = !booking.redemption?.attractionRedemptions.isNullOrEmpty()
                    val venueType = if (isAttraction) "attraction" else "restaurant"

                    // 30 minutes when the booking has no redemption
                    val resolveCacheDuration = booking.redemption?.resolveCacheDuration() ?: 1_800_000
                    // cancelable is true only when the cancellation status is exactly "possible".
                    RedeemedItemDto(
                            cancelable = booking.cancellationStatus == "possible",
                            id = booking.bookingId,
                            isActivated = booking.activatedOn != null,
                            isCanceled = booking.isCanceled,
                            createdOn = created ?: "",
                            venueId = booking.venue.id,
                            createdOnDate = if (createdOnDate != null) createdOnDate else null,

                            bookingWhen = bookingDateStr,
                            numOfAdults = booking.adultCount,
                            numOfChildren = booking.childCount,
                            noKredits = booking.adultCost * booking.adultCount + (booking.childCost * booking.childCount),
                            ingressoTransactionId = booking.ingressoTransactionId,
                            name = booking.bookingName,
                            venueType = venueType,
                            tickets = booking.bookingTickets,
                            redemptionId = booking.velmerenCode,
                            validityPeriod = resolveCacheDuration,
                            isBookingUsed = booking.isUsed,
                            redemptions = booking.redemption?.attractionRedemptions,
                            walletId = wallet.id,
                            purchaseReference = booking.purchaseReference
                    )
                }
        // Redemptions and bookings are merged, then sorted newest first; items without a date
        // compare as smallest, so they end up last.
        return (redemptionItems + bookings)
                .sortedByDescending { it.createdOnDate }
                .let {
                    it to activeItems
                }
    }

    /**
     * Maps each activation and redeemed item onto the fetched venue details and orders the result
     * by orderValue.
     */
    private fun assembleVisitItems(
            activationsByVenueType: Map<String, List<VisitState.Active>>,
            redemptionsByVenueType: Map<String, List<RedeemedItemDto>>,
            attractions: AttractionsResponse,
            experiences: AttractionsResponse,
            restaurants: RestaurantsResponse,

    ): List<VisitItemDto> {
        // Attraction and experience results share one map; when both contain an id, the experience
        // entry wins because the right-hand map of the plus overrides the left.
        val attractionsMap = (attractions.results?.associateBy { it.id } ?: emptyMap()) +
                (experiences.results?.associateBy { it.id } ?: emptyMap())
        val restaurantsMap = restaurants.results?.associateBy { it.id } ?: emptyMap()


        // Activations are not filtered by venue, so each activation's venue must be in the fetched
        // results, since getValue throws otherwise.
        val activationItems =
                activationsByVenueType.attractionsOf().map { activation ->
                    attractionsMap.getValue(activation.activeItem.venueId).attractionToItem(activation)
                } + activationsByVenueType.restaurantsOf().map { activation ->
                    restaurantsMap.getValue(activation.activeItem.venueId).restaurantToItem(activation)
                }

        // Activations are keyed by booking id, which is compared against redeemed item ids to drop
        // bookings already shown as activations.
        val activationAttractionIds = activationsByVenueType.attractionsOf()
                .map { it.activeItem.bookingId }
        val activationRestaurantIds = activationsByVenueType.restaurantsOf()
                .map { it.activeItem.bookingId }

        // Redeemed items already shown as activations are skipped, as are those whose venue was not returned
        return (activationItems + redemptionsByVenueType.attractionsOf()
                .filterNot { it.id in activationAttractionIds }
                .filter { it.venueId in attractionsMap }
                .map {
                    attractionsMap.getValue(it.venueId).attractionToItem(
                            when {
                                // Only a booking that is not activated, not canceled and not a
                                // plain redemption is Inactive; for example, an unactivated,
                                // uncanceled booking is Inactive, while any redemption or canceled
                                // booking is Redeemed.
                                !it.isActivated && !it.isRedemption && !it.isCanceled ->
                                    VisitState.Inactive(it)
                                else -> VisitState.Redeemed(it)
                            }
                    )
                } +
                redemptionsByVenueType.restaurantsOf()
                        .filterNot { it.id in activationRestaurantIds }
                        .filter { it.venueId in restaurantsMap }
                        .map {
                            // Restaurants follow the same filtering and state rules as
                            // attractions, using restaurant ids and the restaurants map.
                            restaurantsMap.getValue(it.venueId).restaurantToItem(
                                    when {
                                        !it.isActivated && !it.isRedemption && !it.isCanceled ->
                                            VisitState.Inactive(it)
                                        else -> VisitState.Redeemed(it)
                                    })
                        })
                .sortedBy { it.orderValue }
    }
}
