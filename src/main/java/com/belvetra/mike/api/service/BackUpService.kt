/*
 * Declares the Retrofit calls for the user's backpack. They list it, give a gift that is bought on
 * the spot or taken from the backpack, and page through the gift log by type.
 */
package com.belvetra.mike.api.service

import com.belvetra.mike.api.bean.backup.BackUpInfoListModel
import com.belvetra.mike.api.bean.backup.BackUpListModel
import com.belvetra.mike.api.bean.login.EmptyModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keeps Map<String, Any> as Map<String, Object> in the Java signature, because Retrofit rejects
 * parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface BackUpService {

    @POST("api/user/backpack/list")
    fun getUserBack(@Body params: Map<String, Any>): Deferred<Response<BackUpListModel>>

    @POST("api/user/backpack/give-gift-by-buy")
    fun buyAndSendBack(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    @POST("api/user/backpack/give-gift-by-backpack")
    fun sendUserBack(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 背包赠送记录
     */
    @GET("api/user/backpack/give-gift-log-list")
    fun getBackUpinfo(@Query("give_gift_type") type: Int, @Query("page") page: Int, @Query("limit") limit: Int): Deferred<Response<BackUpInfoListModel>>
}
