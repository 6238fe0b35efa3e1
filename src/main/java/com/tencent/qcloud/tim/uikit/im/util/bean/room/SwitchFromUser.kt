/*
 * Gson-mapped pair of a full room role and the user holding it, read from keys role and role_user.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class SwitchFromUser(
    @SerializedName("role")
    val role: ScriptRoomRoleModel,
    @SerializedName("role_user")
    val user: ScriptRoomUserModel
)
