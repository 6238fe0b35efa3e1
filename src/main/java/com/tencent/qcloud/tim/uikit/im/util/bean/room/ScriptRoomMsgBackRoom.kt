package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 退出房间的消息
 */
data class ScriptRoomMsgBackRoom(
    @SerializedName("seq")
    val seq: Long,
    @SerializedName("role_id")
    val roleId: Long,
    @SerializedName("user_id")
    val userId: Long,
)
