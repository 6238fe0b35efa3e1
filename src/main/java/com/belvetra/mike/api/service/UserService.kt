/*
 * Declares the user, wallet, credit score, game record and host endpoints of the HTTP API as a
 * Retrofit interface, and Retrofit builds the implementation at runtime. Every method returns
 * Deferred<Response<T>>, so the Retrofit instance needs a coroutine call adapter; callers await
 * the Deferred and read the status and body from the Response. List endpoints page with a page
 * query plus limit, except queryHostComplaintList, which sends size. Paths that begin with a
 * slash, as in queryMyHostInfo and editHostTime, resolve from the host root of the base URL, while
 * the others are appended to the base URL's path.
 */
package com.belvetra.mike.api.service

import com.belvetra.mike.api.bean.BasePageModel
import com.belvetra.mike.api.bean.user.GameRecordDetailModel
import com.belvetra.mike.api.bean.user.GameRecordListModel
import com.belvetra.mike.api.bean.user.HostAcceptScriptModel
import com.belvetra.mike.api.bean.user.HostCenterModel
import com.belvetra.mike.api.bean.user.HostComplaintModel
import com.belvetra.mike.api.bean.user.OtherUserModel
import com.belvetra.mike.api.bean.user.UserAuthModel
import com.belvetra.mike.api.bean.user.UserBillModel
import com.belvetra.mike.api.bean.user.UserGameStatusModel
import com.belvetra.mike.api.bean.user.UserOrDmScoreListModel
import com.belvetra.mike.api.bean.user.UserWalletInfoModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from writing wildcard types such as Map<String, ? extends Object> into these method
 * signatures, so Retrofit reflects over the plain generic types of the Map parameters and of the
 * Deferred return types.
 */
@JvmSuppressWildcards
interface UserService {

    /**通过用户ID查询用户信息
     *
     * @param user_id 用户ID
     */
    @GET("api/user/other-user-info")
    fun getUserInfoById(
        @Query("user_id") user_id: String
    ): Deferred<Response<OtherUserModel>>

    /**查询用户信息
     *
     * @param type 用户类型
     */
    @GET("api/user/info")
    fun getUserInfo(
        @Query("type") type: Int = 1
    ): Deferred<Response<OtherUserModel>>

    /**获取实名状态*/
    @GET("api/user/idcard-recognize-info")
    fun getAuthStatus(): Deferred<Response<UserAuthModel>>

    /**查询我的钱包信息 */
    @GET("api/user/wallet/info")
    fun queryUserWalletInfo(): Deferred<Response<UserWalletInfoModel>>

    /**查询用户账单 */
    @GET("api/pay/bill")
    fun getUserBill(@QueryMap map: Map<String, Any>): Deferred<Response<BasePageModel<UserBillModel>>>

    /**查询我的主持信息 */
    @GET("/api/host/index-info")
    fun queryMyHostInfo(): Deferred<Response<HostCenterModel>>

    /**获取DM分*/
    @GET("api/credit_score/host/change-list")
    fun getDmScore(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<UserOrDmScoreListModel>>

    /**获取用户分*/
    @GET("api/credit_score/user/change-list")
    fun getUserScore(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<UserOrDmScoreListModel>>

    /**查询用户游戏状态 */
    @GET("api/user/user-status")
    fun getUserGameInfo(@Query("device_id") device_id: String): Deferred<Response<UserGameStatusModel>>

    /**查询体验完成*/
    @GET("api/script-room/user-game-info")
    fun getGameUserInfoById(
        @Query("user_id") user_id: String
    ): Deferred<Response<OtherUserModel>>


    /**
     * Returns the user's game records one page at a time. Retrofit puts each non-null argument
     * into the query, so limit and script_name are sent even when a caller passes only page and
     * keeps the defaults.
     */
    @GET("api/user/script/record")
    fun queryGameRecordList(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
        @Query("script_name") scriptName: String = ""
    ): Deferred<Response<BasePageModel<GameRecordListModel>>>

    /**
     * 通过剧本id查询剧本回顾
     */
    @GET("api/user/script/record/detail")
    fun queryGameRecordDetail(
        @Query("detail_id") detailId: String
    ): Deferred<Response<GameRecordDetailModel>>

    /**
     * 举报记录列表
     */
    @GET("api/complaint-host/list")
    fun queryHostComplaintList(
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): Deferred<Response<BasePageModel<HostComplaintModel>>>

    /**
     * 查询可主持剧本列表
     */
    @GET("api/user/script/can-host-list")
    fun queryHostableScriptList(
        @Query("user_id") userId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20
    ): Deferred<Response<BasePageModel<HostAcceptScriptModel>>>




    /**修改主持培训时长*/
    @POST("/api/host/time-edit")
    fun editHostTime(
        @Body map:Map<String,Any>
    ):Deferred<Response<Any>>
}
