/*
 * Gson reads seq, role_id and the nested wait_user object into this immutable value.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses the constructor, so a missing key leaves a Long at 0 and user null.
 */
data class ScriptRoomUnBindRoleModel(
    @SerializedName("seq") val seq: Long,
    @SerializedName("role_id") val roleId: Long,
    @SerializedName("wait_user") val user: ScriptRoomUserModel
)
