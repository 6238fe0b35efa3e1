/*
 * Same shape as the from-side result: a role id from role_id and a user from role_user.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class SwitchResultToUser(
    @SerializedName("role_id")
    val roleId: Long,
    @SerializedName("role_user")
    val user: ScriptRoomUserModel
)
