package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 绑定角色的IM消息
 */
data class ScriptRoomBindRoleModel(
    @SerializedName("seq")
    val seq: Long,
    @SerializedName("role_id")
    val roleId: Long,
    @SerializedName("role_user")
    val user: ScriptRoomUserModel
)
