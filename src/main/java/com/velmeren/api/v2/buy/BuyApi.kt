package com.velmeren.api.v2.buy

import app.card.KreditCard
import retrofit2.http.GET

interface BuyApi {

    /**
     * Path is resolved against the Retrofit base URL; the call suspends until the body is parsed
     * into a VelmerenCard.
     */
    @GET("velmeren-card")
    suspend fun getVelmerenCard(): KreditCard
}
