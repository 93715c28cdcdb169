/*
 * Fronts the content API for attractions, restaurants, passes, carts, payments and promo codes,
 * mostly returning RxJava Singles. Successful attraction and restaurant lookups add their results
 * to in-memory sets. getAttractionById reads through a Store4 store whose source of truth is the
 * same attraction set. Cart, payment, pass and promo code calls pass straight through to the API
 * without touching either set.
 */
package app.velmeren.service

import app.cart.CreatePaymentIntentRequestBody
import app.model.AttractionsResponse
import app.model.CardPaymentResponse
import app.model.CartResponse
import app.model.PassesResponse
import app.model.PromoCodeResponse
import app.model.RestaurantsResponse
import app.request.AttractionRequests
import cart.CartRequestDto
import cart.toCartRequest
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.get
import com.velmeren.api.ContentApi
import com.velmeren.api.entities.response.Attraction
import com.velmeren.api.entities.response.AttractionCategoryType
import com.velmeren.api.entities.response.Restaurant
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await

class ContentService(
    private val contentApi: ContentApi,
) {
    /**
     * This is the shared attraction cache. fetchAttraction, getAttractions, searchAttractions,
     * fetchAttractionsByIds and the store writer fill it, and the store reader reads it. Nothing
     * in this class removes entries.
     */
    private val attractions = mutableSetOf<Attraction>()
    /**
     * Restaurant results from fetchRestaurantsByIds accumulate here.
     */
    private val restaurants = mutableSetOf<Restaurant>()
    // Attractions are fetched from the API and cached in the in-memory set
    private val attractionStore = StoreBuilder.from<String, Attraction, Attraction>(
        fetcher = Fetcher.of { id -> contentApi.getAttraction(id).await() },
        sourceOfTruth = SourceOfTruth.of<String, Attraction, Attraction>(
            reader = { id -> flow { emit(attractions.find { it.id == id }) } },
            writer = { _, value -> attractions.add(value) },
        ),
    ).build()
    /**
     * As a PublishSubject, it gives subscribers only the events emitted after they subscribe, with
     * no replay.
     */
    private val updates = PublishSubject.create<Unit>()

    private fun addAttraction(set: MutableSet<Attraction>, attraction: Attraction) {
        set.add(attraction)
    }

    /**
     * A null results list leaves the cache unchanged.
     */
    private fun addSearchResults(response: AttractionsResponse) {
        response.results?.let { attractions.addAll(it) }
    }

    /**
     * Behaves the same as addSearchResults and serves the id-based lookup.
     */
    private fun addAttractionResults(response: AttractionsResponse) {
        response.results?.let { attractions.addAll(it) }
    }

    /**
     * Returns null when the response carries no results.
     */
    private fun getResults(response: AttractionsResponse): List<Attraction>? = response.results

    private fun addRestaurantResults(response: RestaurantsResponse) {
        response.results?.let { restaurants.addAll(it) }
    }

    fun createCart(cartRequestDto: CartRequestDto): Single<CartResponse> =
        contentApi.createCart(cartRequestDto.toCartRequest())

    /**
     * cardId may be null and goes into the request body unchanged. The Single's payload is
     * untyped.
     */
    fun createPaymentIntent(cartId: String, cardId: String?): Single<Any> =
        contentApi.createPaymentIntent(CreatePaymentIntentRequestBody(cartId, cardId))

    /**
     * The reader emits the attraction in the set whose id matches, or null. The fetcher awaits the
     * API call, and the writer adds the fetched value to the same set.
     */
    suspend fun getAttractionById(attractionId: String): Attraction =
        attractionStore.get(attractionId)

    /**
     * Unlike getAttractionById, this always calls the API, then adds the result to the cache.
     */
    fun fetchAttraction(id: String): Single<Attraction> {
        return contentApi.getAttraction(id)
            .doOnSuccess {
                addAttraction(attractions, it)
            }
    }

    /**
     * One page of attractions of the request's type, sorted by distance when both coordinates are
     * known; the results join the cache.
     */
    fun getAttractions(request: AttractionRequests.Request): Single<AttractionsResponse> =
        contentApi.getAttractions(
            page = request.page,
            cityId = request.cityId,
            ordering = if (request.latitude != null && request.longitude != null) "distance" else null,
            latitude = request.latitude,
            longitude = request.longitude,
            type = request.type.name.lowercase(),
        ).doOnSuccess(::addSearchResults)

    fun searchAttractions(request: AttractionRequests.Query): Single<AttractionsResponse> {
        // Distance sorting is requested only when both coordinates are present. If one is missing,
        // sortBy is null, yet the lone coordinate is still sent.
        val sortBy = when {
            (request.latitude != null && request.longitude != null) -> "distance"
            else -> null
        }
        val category = request.category.name.lowercase()
        return contentApi.getAttractionsWithDefaults(
            limit = request.limit,
            featured = request.featured,
            search = request.search,
            sortBy = sortBy,
            latitude = request.latitude,
            longitude = request.longitude,
            category = category,
        )
            .doOnSuccess {
                addSearchResults(it)
            }
    }

    fun fetchAttractionsByIds(
        attractionIds: String,
        categoryType: AttractionCategoryType,
    ): Single<AttractionsResponse> {
        // The ids arrive as one string and are passed to the API as is. An empty string skips the
        // network and yields a response with null results.
        return if (attractionIds.isNotEmpty()) {
            // Only EXPERIENCE sends a category filter, spelled as the plural experiences. Every
            // other type sends null.
            val category = if (categoryType == AttractionCategoryType.EXPERIENCE) {
                "experiences"
            } else {
                null
            }
            contentApi.getAttractions(attractionIds, category)
                .doOnSuccess {
                    addAttractionResults(it)
                }
        } else {
            Single.just(
                AttractionsResponse(results = null)
            )
        }
    }

    /**
     * This unwraps the results list. Unlike the other attraction lookups, these results are not
     * added to the cache.
     */
    fun getNearbyAttractions(id: String): Single<List<Attraction>> =
        contentApi.getNearbyAttractions(id)
            .map {
                getResults(it)
            }

    fun getPasses(): Single<PassesResponse> = contentApi.getPasses()

    fun observeUpdates(): Observable<Unit> = updates

    /**
     * Mirrors fetchAttractionsByIds. An empty id string returns null results without a request;
     * otherwise the results join the restaurant set.
     */
    fun fetchRestaurantsByIds(restaurantIds: String): Single<RestaurantsResponse> {
        return if (restaurantIds.isNotEmpty()) {
            contentApi.getRestaurants(restaurantIds)
                .doOnSuccess {
                    addRestaurantResults(it)
                }
        } else {
            Single.just(
                RestaurantsResponse(results = null)
            )
        }
    }

    /**
     * cartId and the optional cardId go straight to the API, with no cart or payment state kept
     * here.
     */
    fun processCardPayment(cartId: String, cardId: String?): Single<CardPaymentResponse> =
        contentApi.processCardPayment(cartId, cardId)

    fun searchPromoCode(searchTerm: String): Single<PromoCodeResponse> =
        contentApi.searchPromoCode(searchTerm)
}
