/*
 * Retrofit interface for the authorization endpoints as RxJava calls: register and login both
 * return an AuthResponse, logout only completes, and AuthHeaders holds constants naming the
 * Authorization header and a token prefix.
 */
package com.velmeren.api

import com.velmeren.api.entities.request.LoginRequest
import com.velmeren.api.entities.request.RegisterRequest
import app.model.AuthResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The user authorization APIs.
 */
interface AuthApi {
    /**
     * Sent form-encoded, so the email goes as a form field, not a JSON body.
     */
    @FormUrlEncoded
    @POST("auth/email")
    fun checkUserExists(@Field("email") email: String): Single<Any>

    @POST("auth/register")
    fun registerUser(@Body request: RegisterRequest): Single<AuthResponse>

    @POST("auth/login")
    fun loginUser(@Body request: LoginRequest): Single<AuthResponse>

    @POST("auth/logout")
    fun logoutUser(): Completable

    object AuthHeaders {
        val tokenPrefix = "Token "
        val headerName = "Authorization"
    }
}
