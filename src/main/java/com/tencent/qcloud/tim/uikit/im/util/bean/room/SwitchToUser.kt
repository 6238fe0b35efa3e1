/*
 * Gson-mapped pair of a full room role and its user, with the same keys as the from-side pair.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class SwitchToUser(
    @SerializedName("role")
    val role: ScriptRoomRoleModel,
    @SerializedName("role_user")
    val user: ScriptRoomUserModel
)
