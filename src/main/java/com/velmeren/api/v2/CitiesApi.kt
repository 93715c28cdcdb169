/*
 * Retrofit interface with one suspending GET that fetches cities as a CitiesResponse.
 */
package com.velmeren.api.v2

import app.model.CitiesResponse
import retrofit2.http.GET

interface CitiesApi {
    @GET("cities")
    suspend fun getCities(): CitiesResponse
}
