/*
 * Declares the Retrofit calls for signing in and managing an account. They fetch app, data-report,
 * COS and IM-signing configuration; log in by SMS code, WeChat, QQ, one-key or silent login;
 * refresh the token; bind or unbind phone, QQ and WeChat; change the phone number; log out; and
 * delete the account. Every login variant and the token refresh decode the reply into the same
 * UserInfoBean, while the account changes decode into EmptyModel. Request bodies are plain maps
 * whose keys the server defines, so field names are checked only at run time. The COS config call
 * carries a fixed query string inside its annotation.
 */
package com.belvetra.mike.api.service

import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.model.AppCosConfigModel
import com.belvetra.mike.api.bean.login.AppTIMSignModel
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.bean.login.LoginAppConfigModel
import com.belvetra.mike.api.bean.login.LoginBIndListModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Map<String, Any> and Map<String, Any?> would otherwise compile to wildcard types, which Retrofit
 * refuses. The parameterless POSTs, such as the unbind and account-deletion calls, send an empty
 * body.
 */
@JvmSuppressWildcards
interface LoginService {

    /**
     * 获取APP配置信息
     */
    @GET("api/common/default-config")
    fun getAppConfig(): Deferred<Response<LoginAppConfigModel>>

    /**
     * 获取数据上报Key
     */
    @GET("api/common/data_report_key/config")
    fun getDataReportKey(): Deferred<Response<LoginAppConfigModel>>

    /**
     * 获取cos 配置
     */
    @GET("api/common/cos/config?path=common")
    fun getAppCos(): Deferred<Response<AppCosConfigModel>>

    /**
     * 验证码登录
     */
    @POST("api/login/sms-code")
    fun codeLogin(@Body params: Map<String, Any>): Deferred<Response<UserInfoBean>>

    /**
     * 微信登录
     */
    @POST("api/login/wechat")
    fun wxLogin(@Body params: Map<String, Any?>): Deferred<Response<UserInfoBean>>

    /**
     * QQ登录
     */
    @POST("api/login/qq")
    fun qqLogin(@Body params: Map<String, Any?>): Deferred<Response<UserInfoBean>>


    /**
     * 一键登陆登录
     */
    @POST("api/login/onekey")
    fun oneKeyLogin(@Body params: Map<String, Any?>): Deferred<Response<UserInfoBean>>

    /**
     * 静默登陆登录
     */
    @POST("api/login/silent")
    fun smartLogin(@Body params: Map<String, Any>): Deferred<Response<UserInfoBean>>


    /**
     * 更新用户信息
     */
    @POST("api/user/set-user-info")
    fun updataUserInfo(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>


    /**
     * 退出登录
     */
    @POST("api/login/logout")
    fun loginOut(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 绑定手机号
     */
    @POST("api/user/bind-phone")
    fun userBindPhone(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 绑定QQ
     */

    @POST("api/user/bind-qq")
    fun userBindQQ(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 解绑QQ
     */
    @POST("api/user/unbind-qq")
    fun userUnBindQQ(): Deferred<Response<EmptyModel>>

    /**
     * 绑定微信
     */
    @POST("api/user/bind-wx")
    fun userBindWX(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 解绑微信
     */
    @POST("api/user/unbind-wx")
    fun userUnBindWX(): Deferred<Response<EmptyModel>>

    /**
     * 一键绑定
     */
    @POST("api/user/one-key-bind")
    fun oneKeyBind(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 获取登录列表
     */
    @GET("api/user/get-bind-account-list")
    fun getBindList(): Deferred<Response<LoginBIndListModel>>

    /**
     * 变更手机号码
     */
    @POST("api/user/update-phone")
    fun changePhone(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 刷新token
     */
    @GET("api/common/refresh-token")
    fun refreToken(): Deferred<Response<UserInfoBean>>

    /**
     * 账号注销
     */
    @POST("api/user/del-account")
    fun clearAccount(): Deferred<Response<EmptyModel>>

    /**
     * 发送验证码
     */
    @POST("api/common/send-sms")
    fun sendSms(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 获取腾讯IM 签名
     */
    @GET("api/common/im/sign")
    fun getAppTIMSign(): Deferred<Response<AppTIMSignModel>>


}
