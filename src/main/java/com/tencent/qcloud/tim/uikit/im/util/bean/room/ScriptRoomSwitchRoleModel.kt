/*
 * Gson fills these fields from the snake_case keys in each SerializedName, giving a seq, a from
 * and to role id, and a nested user.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomSwitchRoleModel(
    @SerializedName("from_role_id")val fromRoleId: Long,
    @SerializedName("seq") val seq: Long,
    @SerializedName("to_role_id") val toRoleId: Long,
    @SerializedName("role_user") val user: ScriptRoomUserModel
)
