/*
 * Retrofit interface with three suspending GET calls that each return a CategoriesResponse:
 * general, restaurant and attraction categories.
 */
package com.velmeren.api.v2

import app.model.CategoriesResponse
import retrofit2.http.GET

interface CategoriesApi {
    @GET("categories")
    suspend fun getCategories(): CategoriesResponse

    @GET("restaurants/categories")
    suspend fun getRestaurantsCategories(): CategoriesResponse

    @GET("attractions/categories")
    suspend fun getAttractionsCategories(): CategoriesResponse
}
