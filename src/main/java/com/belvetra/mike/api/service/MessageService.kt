/*
 * Declares Retrofit calls for the social graph: relation counts, friend, fan and follow pages,
 * blacklist reads and edits, and follow or unfollow. Friend and blacklist pages take free-form
 * query maps, while fans and follows take explicit page, limit and is_online values.
 */
package com.belvetra.mike.api.service

import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.bean.msg.MsgGroupModel
import com.belvetra.mike.api.bean.msg.MsgUserModel
import com.belvetra.mike.api.bean.msg.UserCountModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface MessageService {
    @GET("api/user/relation-statistics")
    fun getFriendCount(): Deferred<Response<UserCountModel>>

    /**
     * With encoded = true, map keys and values are sent as given, so callers must pre-encode
     * anything that needs URL escaping. Retrofit rejects null keys or values here.
     */
    @GET("api/user/friend-list")
    fun getFriend(@QueryMap(encoded = true) params: Map<String, Any>): Deferred<Response<MsgUserModel>>

    @GET("/api/user/blacklist")
    fun getBlankList(@QueryMap(encoded = true) params: Map<String, Any>): Deferred<Response<MsgUserModel>>

    /**
     * Response<Void> discards the body, so callers can only inspect the status and headers. The
     * same holds for addBlankUser below.
     */
    @POST("/api/user/blacklist/delete")
    fun removeBlankUser(@Body params: Map<String, Any>): Deferred<Response<Void>>

    @POST("/api/user/blacklist/add")
    fun addBlankUser(@Body params: Map<String, Any>): Deferred<Response<Void>>

    @GET("api/user/fans-list")
    fun getFans(
        @Query("page") page: Int, @Query("limit") limit: Int
        , @Query("is_online") is_online: Int
    ): Deferred<Response<MsgUserModel>>

    @GET("api/user/follow-list")
    fun getFollow(
        @Query("page") page: Int, @Query("limit") limit: Int
        , @Query("is_online") is_online: Int
    ): Deferred<Response<MsgUserModel>>

    @POST("api/user/follow")
    fun followUser(@Body params: Map<String, Any?>): Deferred<Response<EmptyModel>>

    @POST("/api/user/unfollow")
    fun unFollowUser(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    @POST("test")
    fun getGroup(@Body params: Map<String, Any>): Deferred<Response<List<MsgGroupModel>>>
}
