package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 抱角的IM消息
 */
data class ScriptRoomHugRoleModel(
    @SerializedName("seq")
    val seq: Long,
    @SerializedName("role_id")
    val roleId: Long,
    @SerializedName("role_user")
    val roleUser: ScriptRoomUserModel
)
