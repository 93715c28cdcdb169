/*
 * Retrofit interface for the user's account, redemptions, pass credits and wallet. Most calls
 * return RxJava Single or Maybe, while reading and updating the wallet are suspend functions, so
 * the user-wallet endpoint serves both RxJava and coroutine callers.
 */
package com.velmeren.api

import app.model.RedeemablePass
import app.model.RedeemedItem
import app.model.User
import io.reactivex.Maybe
import io.reactivex.Single
import paging.RedemptionsResponse
import wallet.redeem.RedeemRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import app.wallet.model.UserWallet
import app.wallet.model.UserWalletPeople

interface UserApi {
    @GET("accounts")
    fun getAccountDetails(): Single<User>

    /**
     * Defaults fetch page 1 with up to 1,000 items per page.
     */
    @GET("redemptions")
    fun getRedemptions(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 1_000,
    ): Single<RedemptionsResponse<RedeemedItem>>

    /**
     * One page of the user's pass credits; a null isAdult asks for both adult and child ones.
     */
    @GET("user-passes")
    fun getPasses(
        @Query("page") page: Int,
        @Query("per_page") size: Int,
        @Query("is_adult") isAdult: Boolean?,
    ): Single<RedemptionsResponse<RedeemablePass>>

    /**
     * Both redeem calls post the same RedeemRequest body and return the resulting RedeemedItem;
     * only the path differs.
     */
    @POST("attractions/{id}/redeem")
    fun redeemAttraction(
        @Path("id") id: String,
        @Body request: RedeemRequest,
    ): Single<RedeemedItem>

    @POST("restaurants/{id}/redeem")
    fun redeemRestaurant(
        @Path("id") id: String,
        @Body request: RedeemRequest,
    ): Single<RedeemedItem>

    @GET("user-wallet")
    fun getUserWalletMaybe(): Maybe<UserWallet>

    @GET("user-wallet")
    suspend fun getUserWallet(): UserWallet?

    @PATCH("user-wallet/{id}")
    suspend fun updateUserWallet(
        @Path("id") userWalletId: String?,
        @Body requestBody: UserWalletPeople,
    ): UserWalletPeople
}
