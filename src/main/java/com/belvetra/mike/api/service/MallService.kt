/*
 * Declares two Retrofit mall calls: a gift list paged by page and limit and filtered by scene, and
 * a POST that gives an item away.
 */
package com.belvetra.mike.api.service

import com.belvetra.mike.api.bean.gift.GiftListModel
import com.belvetra.mike.api.bean.login.EmptyModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 商城
 */
@JvmSuppressWildcards
interface MallService {

    @GET("api/mall/gift-list")
    fun mallGiftlist(
        @Query("scene") type: Int, @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<GiftListModel>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, while the gift-list
     * path above resolves under the base URL's path.
     */
    @POST("/api/mall/give-away")
    fun mallSend(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>;
}
