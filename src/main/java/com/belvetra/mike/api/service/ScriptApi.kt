/*
 * Declares Retrofit calls for scripts. They cover search and listing, details, buying, upgrading
 * and collecting, gifting through generated codes and redeeming them, feedback, and a comment
 * system with labels, an overview, paged lists, replies, likes, reports and deletes. Lists come
 * back as BasePageModel<T> or as dedicated list models paged by page and limit; getMyScripts and
 * usersCollected pass those values as strings. Write calls take a HashMap whose keys the server
 * defines, and several comment operations return Response<Any>, which leaves the body untyped.
 * queryScriptCommentList defaults limit to 20 for Kotlin callers, but Java callers must pass it.
 */
package com.belvetra.mike.api.service

import com.tencent.qcloud.tim.uikit.im.util.bean.room.LabelListModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.MyScriptListInfo
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptCommentModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptCommentReplyModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptDetailCommentModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.mike.api.bean.BasePageModel
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.bean.msg.MsgUserModel
import com.belvetra.mike.api.bean.script.MsgCodeModel
import com.belvetra.mike.api.bean.script.SendScriptModel
import com.belvetra.mike.api.bean.script.SendScriptRecordListModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * This keeps getScriptList's Map<String, Any> free of wildcards for Retrofit; the HashMap bodies
 * have no wildcards anyway, since HashMap's type parameters are invariant. Every path in this
 * interface starts with a slash, so Retrofit resolves each one from the host root and ignores any
 * path in the base URL.
 */
@JvmSuppressWildcards
interface ScriptApi {

    /**
     * 搜索剧本
     */
    @GET("/api/script/search")
    fun searchScript(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("name") key: String
    ): Deferred<Response<BasePageModel<ScriptInfo>>>

    /**
     * 剧本列表
     */
    @GET("/api/script/list")
    fun getScriptList(@QueryMap param: Map<String, Any>): Deferred<Response<BasePageModel<ScriptInfo>>>

    /**
     * 剧本详情
     */
    @GET("/api/script/detail")
    fun getScriptDetail(@Query("id") id: String): Deferred<Response<ScriptInfo>>


    /**
     * Posts a collect action and reads back only an EmptyModel, so the caller learns the outcome
     * from the status and envelope, not from returned data.
     */
    @POST("/api/user/script/collect")
    fun collectScript(@Body param: HashMap<String, Any>): Deferred<Response<EmptyModel>>


    /**
     * Buys a script as a gift in one step. By contrast, sendScript returns a SendScriptModel for a
     * generated gift code, and reciveScript below redeems one.
     */
    @POST("/api/user/script-give/pay")
    fun buySendScript(@Body param: HashMap<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 我的剧本列表
     * page limit type 0：全部；1：已拥有；2：已赠送；3：已过期
     */
    @GET("/api/user/script/list")
    fun getMyScripts(
        @Query("page") page: String,
        @Query("limit") limit: String,
        @Query("type") type: String
    ): Deferred<Response<MyScriptListInfo>>

    /**
     * 剧本购买   script_id
     */
    @POST("/api/script/pay")
    fun buyScript(@Body param: HashMap<String, Any>): Deferred<Response<MsgCodeModel>>

    /**
     * 升级剧本
     * script_id
     */
    @POST("/api/script/pay-advance")
    fun upgradeScript(@Body param: HashMap<String, Any>): Deferred<Response<MsgCodeModel>>

    /**
     * 剧本赠送列表
     */
    @GET("/api/user/script-give/list")
    fun getSendScriptList(
        @Query("page") page: Int,
        @Query("limit") limit: String
    ): Deferred<Response<SendScriptRecordListModel>>

    /**
     * 剧本赠送生成赠送码
     */
    @POST("/api/user/script-give/send")
    fun sendScript(@Body param: HashMap<String, Any>): Deferred<Response<SendScriptModel>>

    /**
     * Redeems a gift with a server-defined body. The reply is only an EmptyModel, so success shows
     * in the status and envelope.
     */
    @POST("/api/user/script-give/receive")
    fun reciveScript(@Body param: HashMap<String, Any>): Deferred<Response<EmptyModel>>

    /**
     *  剧本反馈
     *  	是否错字：is_typo,是否图片：is_img,是否图片问题：is_img_problem,是否音效：is_audio,是否音效问题：is_audio_problem,是否流程：is_flow,是否流程问题：is_flow_problem,是否分支剧情：is_plot,是否分支剧情问题：is_plot_problem
     */
    @POST("/api/script/feedback")
    fun scriptFeedback(@Body param: HashMap<String, Any>): Deferred<Response<EmptyModel>>

    /**
     *  标签列表
     *  key  script_id
     */
    @GET("/api/label/list")
    fun evaLabels(@Query("key") id: String): Deferred<Response<LabelListModel>>

    /**
     * 我的品评
     */
    @GET("/api/script/comment/my")
    fun myComment(@Query("script_id") id: String): Deferred<Response<ScriptCommentModel>>

    /**
     * 所有品评列表     script_id  type：推荐：0，有剧透 1，无剧透：2，最新：3
     */
    @GET("/api/script/comment/list")
    fun queryScriptCommentList(
        @Query("script_id") id: String,
        @Query("type") t: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20
    ): Deferred<Response<BasePageModel<ScriptCommentModel>>>

    /**
     * 评论回复列表
     */
    @GET("/api/script/comment/detail")
    fun queryScriptCommentDetail(@Query("comment_id") id: String): Deferred<Response<ScriptCommentReplyModel>>

    /**
     * Fetches the comment overview for one script, separate from the paged list in
     * queryScriptCommentList and the caller's own comment in myComment.
     */
    @GET("/api/script/comment/overview")
    fun queryScriptComment(@Query("script_id") id: String): Deferred<Response<ScriptDetailCommentModel>>

    /**
     * 评论
     */
    @POST("/api/script/comment/add")
    fun scriptComment(@Body param: HashMap<String, Any>): Deferred<Response<EmptyModel>>

    /**
     * 用户收藏的人
     */
    @GET("/api/user/script/collected/user-list")
    fun usersCollected(
        @Query("page") page: String,
        @Query("limit") limit: String,
        @Query("script_id") id: String
    ): Deferred<Response<MsgUserModel>>

    /**
     * 评论点赞  targetId
     */
    @POST("/api/script/comment/like")
    fun scriptCommentLike(@Body param: HashMap<String, Any>): Deferred<Response<Any>>

    /**
     * 评论回复
     */
    @POST("/api/script/comment/reply/add")
    fun scriptCommentReplyAdd(@Body param: HashMap<String, Any>): Deferred<Response<Any>>

    /**
     * 评论举报   comment_id
     */
    @POST("/api/script/comment/report")
    fun scriptCommentReport(@Body param: HashMap<String, Any>): Deferred<Response<Any>>

    /**
     * 回复举报
     */
    @POST("/api/script/comment/reply/report")
    fun scriptCommentReplyReport(@Body param: HashMap<String, Any>): Deferred<Response<Any>>

    /**
     * 删除评论
     */
    @POST("/api/script/comment/delete")
    fun scriptCommentDelete(@Body param: HashMap<String, Any>): Deferred<Response<Any>>

    /**
     * 删除回复
     */
    @POST("/api/script/comment/reply/delete")
    fun scriptCommentReplyDelete(@Body param: HashMap<String, Any>): Deferred<Response<Any>>

    /**
     * 修改剧本评分
     */
    @POST("/api/script/comment/update")
    fun scriptUpdateComment(@Body param: HashMap<String, Any>): Deferred<Response<EmptyModel>>



    /**
     * Takes the script id as a string query value and decodes the reply into EmptyModel, the same
     * envelope that the write calls use.
     */
    @GET("/api/user/script-give/unclaimed/count")
    fun getUnSendScriptCount(@Query("script_id") id: String): Deferred<Response<EmptyModel>>


}
