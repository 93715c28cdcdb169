/*
 * Retrofit interface for content and checkout calls: attractions, restaurants, categories, cities,
 * passes, coupon search, then cart creation, a payment intent and a card payment. Every call
 * returns an RxJava Single. Several methods share one path and differ only in query parameters;
 * Retrofit leaves a null query value out of the URL, so unused filters are passed as null.
 */
package com.velmeren.api

import app.cart.CreateCartRequestBody
import app.cart.CreatePaymentIntentRequestBody
import com.velmeren.api.entities.response.Attraction
import com.velmeren.api.entities.response.Restaurant
import app.model.AttractionsResponse
import app.model.CardPaymentResponse
import app.model.CartResponse
import app.model.CategoriesResponse
import app.model.CitiesResponse
import app.model.PassesResponse
import app.model.PromoCodeResponse
import app.model.RestaurantsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentApi {
    /**
     * Defaults ask for page 1 with 30 items per page and no filters.
     */
    @GET("attractions")
    fun getAttractions(
        @Query("page") page: Int = 1,
        @Query("per_page") size: Int = 30,
        @Query("is_featured") isFeatured: Boolean? = null,
        @Query("city") cityId: String? = null,
        @Query("category") category: String? = null,
        @Query("ordering") ordering: String? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("venue_type") type: String? = null,
    ): Single<AttractionsResponse>

    /**
     * The first page of a search, up to limit results; nulls are left out of the query.
     */
    @GET("attractions")
    fun getAttractionsWithDefaults(
        @Query("per_page") limit: Int,
        @Query("is_featured") featured: Boolean?,
        @Query("search") search: String?,
        @Query("ordering") sortBy: String?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("venue_type") category: String?,
    ): Single<AttractionsResponse>

    /**
     * The id is put into the path and, by Retrofit's default, URL-encoded.
     */
    @GET("attractions/{id}")
    fun getAttraction(@Path("id") id: String): Single<Attraction>

    /**
     * Overload that filters by id__in; the string is sent as given, so joining several ids is left
     * to the caller.
     */
    @GET("attractions")
    fun getAttractions(@Query("id__in") attractionIds: String, @Query("type") type: String?): Single<AttractionsResponse>

    @GET("attractions/{id}/nearby")
    fun getNearbyAttractions(@Path("id") id: String): Single<AttractionsResponse>

    @GET("attractions/categories")
    fun getCategories(): Single<CategoriesResponse>

    /**
     * Unlike getAttractions, no parameter has a default, so each filter must be passed, null to
     * leave it out.
     */
    @GET("restaurants")
    fun getRestaurants(
        @Query("page") page: Int,
        @Query("per_page") size: Int,
        @Query("is_featured") isFeatured: Boolean?,
        @Query("city") cityId: String?,
        @Query("cuisine") cuisineId: String?,
        @Query("ordering") ordering: String?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Single<RestaurantsResponse>

    @GET("restaurants/{id}")
    fun getRestaurant(@Path("id") id: String): Single<Restaurant>

    @GET("cities")
    fun getCities(): Single<CitiesResponse>

    @GET("passes")
    fun getPasses(): Single<PassesResponse>

    @GET("coupon")
    fun searchPromoCode(@Query("search") searchTerm: String): Single<PromoCodeResponse>

    /**
     * Same id__in lookup as the attraction overload, with no type filter.
     */
    @GET("restaurants")
    fun getRestaurants(@Query("id__in") restaurantIds: String): Single<RestaurantsResponse>

    @POST("carts")
    fun createCart(@Body cartBody: CreateCartRequestBody): Single<CartResponse>

    /**
     * Returns Single<Any>, so the body is not mapped to a typed model.
     */
    @POST("payments/card/intent")
    fun createPaymentIntent(@Body createPaymentIntentRequestBody: CreatePaymentIntentRequestBody): Single<Any>

    /**
     * Form-encoded; a null stripeToken is left out of the form fields by Retrofit.
     */
    @FormUrlEncoded
    @POST("payments/card")
    fun processCardPayment(@Field("cart") cartId: String, @Field("stripe_token") stripeToken: String?): Single<CardPaymentResponse>
}
