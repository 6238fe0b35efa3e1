/*
 * Declares Retrofit calls for script rooms and hosts. They cover host lists and details, paying
 * for all, room search, listing, quick-join and join by room id and password, creating and
 * updating rooms, an Agora RTC token, room detail and per-user status, and in-room actions on
 * roles, kicking, exiting and returning to the hall. Role actions each post a map keyed by
 * script_role_id and mostly return Response<Any>, so callers rely on status rather than a typed
 * body. Paths mix leading-slash forms, resolved from the host root, with relative ones resolved
 * under the base URL's path.
 */
package com.belvetra.mike.api.service

import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomUserStatusModel
import com.belvetra.mike.api.bean.BasePageModel
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.bean.scriptroom.BeginnerScriptRoomModel
import com.belvetra.mike.api.bean.scriptroom.CreateRoomModel
import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel
import com.belvetra.mike.api.bean.scriptroom.TokenModel
import com.belvetra.mike.api.bean.user.HostDetailModel
import com.belvetra.mike.api.bean.user.HostListModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Lets the Map<String, Any> and Map<String, Any?> parameters reach Retrofit as Map<String,
 * Object>, because Retrofit rejects wildcard parameter types. The quick-join, join, create and
 * exit calls allow null values in their bodies.
 */
@JvmSuppressWildcards
interface ScriptRoomApi {

    /**
     * Query maps here are not marked encoded, so Retrofit URL-encodes each key and value after
     * converting it to a string, and it rejects null entries.
     */
    @GET("/api/host/list")
    fun queryHostList(@QueryMap params: Map<String, Any>): Deferred<Response<BasePageModel<HostListModel>>>

    /**
     * The single argument is sent as the user_id query value, whatever its parameter name says.
     */
    @GET("/api/host/info")
    fun queryHostDetail(@Query("user_id") params: String): Deferred<Response<HostDetailModel>>

    /**
     * The pay-all endpoint takes server-defined body fields and returns only an EmptyModel.
     */
    @POST("/api/script/pay-all")
    fun treatPay(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * Looks up a room by id but yields a single ScriptRoomListModel, the same item type that
     * getScriptRoomList pages through inside BasePageModel.
     */
    @GET("/api/script-room/search")
    fun searchRoomDetail(@Query("room_id") id: String): Deferred<Response<ScriptRoomListModel>>

    /**
     * 获取剧本房间列表
     */
    @GET("api/script-room/list")
    fun getScriptRoomList(@QueryMap map: Map<String, Any>): Deferred<Response<BasePageModel<ScriptRoomListModel>>>

    /**
     * 新手引导时获取房间池
     */
    @POST("/api/script-room/beginner-guide")
    fun queryBeginnerGuideScriptRoom():Deferred<Response<BeginnerScriptRoomModel>>

    /**
     * 快速加入剧本房间
     */
    @POST("/api/script-room/quick-join")
    fun faseJoinRoom(@Body params: Map<String, Any?>): Deferred<Response<JoinRoomModel>>

    /**
     * 加入剧本房间
     * room_id   password
     */
    @POST("api/script-room/join")
    fun joinRoom(@Body params: Map<String, Any?>): Deferred<Response<JoinRoomModel>>

    /**
     * 离开游戏
     * room_id
     */
    @POST("api/script-room/exit-game")
    fun jumpGame(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 创建剧本房间
     * name	string	是	房间名称
     * password	string	是	房间密码
     * script_id	number	是	剧本ID
     */
    @POST("api/script-room/create")
    fun createRoom(@Body params: Map<String, Any?>): Deferred<Response<CreateRoomModel>>


    /**
     * 更新房间 带name pwd
     */
    @POST("/api/script-room/update")
    fun updateRoom(@Body params: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * RTC token
     */
    @GET("api/common/agora/rtc-token")
    fun getAgoraToken(@QueryMap params: Map<String, Any>): Deferred<Response<TokenModel>>

    /**
     * 陪玩房间详情
     * room_id
     */
    @GET("api/script-room/detail")
    fun getRoomDetail(@Query("room_id") roomId: Long, @Query("seq") seq: Long): Deferred<Response<RoomDetailModel>>

    /**
     * 获取用户房间状态
     */
    @GET("api/script-room/user-room-status")
    fun getRoomUserStatus(@Query("room_id") roomId: Long): Deferred<Response<RoomUserStatusModel>>

    /**
     * 陪玩房间踢出房间
     * user_id
     */
    @POST("/api/script-room/kick-user")
    fun kickOutRoom(@Body param: Map<String, Any>): Deferred<Response<Any>>

    /**
     * 陪玩房间选择剧本
     * script_id
     */
    @POST("/api/script-room/choice-script")
    fun selectScript(@Body param: Map<String, Any>): Deferred<Response<Any>>

    /**
     * 选择角色回报      script_role_id  script_role_id=1
     */
    @POST("/api/script-room/role/choice")
    fun selectScriptRole(@Body param: Map<String, Any>): Deferred<Response<Any>>

    /**
     * 取消选择角色        script_role_id=1
     */
    @POST("/api/script-room/role/cancel-choice")
    fun cancelSelectScriptRole(@Body param: Map<String, Any>): Deferred<Response<Any>>

    /**
     * 预订角色     script_role_id=1
     */
    @POST("/api/script-room/role/reserve")
    fun reserve(@Body param: Map<String, Any>): Deferred<Response<Any>>

    /**
     * 取消预订角色   script_role_id=1
     */
    @POST("/api/script-room/role/cancel-reserve")
    fun unReserve(@Body param: Map<String, Any>): Deferred<Response<Any>>

    /**
     * 准备  script_role_id=1
     */
    @POST("/api/script-room/role/ready")
    fun ready(@Body param: Map<String, Any>): Deferred<Response<Any>>

    /**
     * 取消准备  script_role_id=1
     */
    @POST("/api/script-room/role/unready")
    fun unReady(@Body param: Map<String, Any>): Deferred<Response<Any>>

    /**
     * 请求交换角色   script_role_id=1
     */
    @POST("/api/script-room/role/exchange")
    fun requestChangeRole(@Body param: Map<String, Any>): Deferred<Response<Any>>

    /**
     * 角色交换申请处理     accept ==1  script_role_id=1
     */
    @POST("/api/script-room/role/exchange-handle")
    fun handleSwitchRole(@Body param: Map<String, Any>): Deferred<Response<Any>>

    /**
     * 角色拥抱    hugged_user_id
     */
    @POST("/api/script-room/role/hug")
    fun hugRole(@Body param: Map<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 退出房间
     */
    @POST("/api/script-room/exit")
    fun exitScriptRoom(@Body param: Map<String, Any?>): Deferred<Response<Any>>

    /**
     * 返回大厅
     */
    @POST("/api/script-room/return-hall")
    fun returnHall(@Body param: Map<String, Any>): Deferred<Response<Any>>

}
