/*
 * Gson-mapped result pairing a role id with its user, read from keys role_id and role_user.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class SwitchResultFromUser(
    @SerializedName("role_id")
    val roleId: Long,
    @SerializedName("role_user")
    val user: ScriptRoomUserModel
)
