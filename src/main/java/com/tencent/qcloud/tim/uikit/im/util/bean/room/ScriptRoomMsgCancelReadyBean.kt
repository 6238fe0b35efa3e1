package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 取消准备的消息
 */
data class ScriptRoomMsgCancelReadyBean(
    @SerializedName("seq")
    val seq: Long,
    @SerializedName("role_id")
    val roleId: Long,
    @SerializedName("user_id")
    val userId: Long
)
