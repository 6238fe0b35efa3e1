/*
 * Groups app-wide Retrofit calls: generic raw-body requests, payment (fetch parameters, place an
 * order, query the result by trade number), banners, recent reservations, currency exchanges and a
 * version check. Each call returns a Deferred that wraps the Retrofit Response, so HTTP error
 * statuses reach the caller as responses it must check rather than as decoded models.
 */
package com.belvetra.mike.api.service

import com.belvetra.mike.api.bean.home.BannerListModel
import com.belvetra.mike.api.bean.home.RecentReserveModel
import com.belvetra.mike.api.bean.home.VersionModel
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.bean.mall.PayModel
import com.belvetra.mike.api.bean.mall.PayParamsModel
import com.belvetra.mike.api.bean.mall.PayResultModel
import com.belvetra.mike.api.bean.user.DiamondExchangeGoldModel
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

@JvmSuppressWildcards
interface CommonService {

    @POST("{path}")
    fun commonPost(
        @Path(
            value = "path",
            encoded = true
        ) path: String, @Body params: Map<String, Any>
    ): Deferred<Response<ResponseBody>>

    @GET
    fun commonGet(@Url url: String): Deferred<Response<ResponseBody>>

    /**
     * 支付参数
     */
    @GET("api/pay/param")
    fun payParam(@Query("platform") p: String, @Query("recharge_type") t: Int = 0): Deferred<Response<PayParamsModel>>

    /**
     * 下单
     */
    @POST("api/pay/pre-order")
    fun pay(@Body params: Map<String, Any>): Deferred<Response<PayModel>>

    /**
     * 支付结果查询
     */
    @GET("/api/pay/result-query")
    fun payResult(@Query("trade_no") tradeNo: String?): Deferred<Response<PayResultModel>>

    /**
     * 获取banner
     */
    @GET("/api/banner/list")
    fun getBanner(@Query("pos") pos: Int): Deferred<Response<BannerListModel>>

    /**
     * 最近预约剧本
     */
    @GET("/api/script-room/recent-reserve")
    fun getRecnetResverve(): Deferred<Response<RecentReserveModel>>

    /**
     * This relative path has no leading slash, so Retrofit resolves it under the base URL's own
     * path. The slash-prefixed endpoints in this interface resolve from the host root instead.
     */
    @GET("api/pay/exchange-gold-param")
    fun diamondExchangeGoldParam(): Deferred<Response<DiamondExchangeGoldModel>>

    /**
     * 钻石兑换金币
     */
    @POST("api/pay/exchange-gold")
    fun diamondExchangeGold(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>


    /**
     * 主持币兑换钻石
     */
    @POST("api/pay/exchange-diamond")
    fun hostCoinExchangeDiamond(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 版本检查
     */
    @GET("/api/version/check")
    fun checkVersion(@Query("app_version") version: String): Deferred<Response<VersionModel>>

}
