/*
 * Holds a reply thread's root content, score, time and author for Gson parsing, and replyList is
 * nullable.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptCommentReplyModel(
    @SerializedName("content")
    val content: String,
    @SerializedName("reply_list")
    val replyList: List<CommentReplyModel>?,
    @SerializedName("total_level")
    val totalLevel: Int,
    @SerializedName("update_time")
    val updateTime: Long,
    @SerializedName("user_info")
    val userInfo: UserInfoModel
)
