/*
 * Links a role_id to a nested user_info object, which Gson decodes into the user property.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomScriptSwitchBean(
    @SerializedName("role_id")
    val roleId: Long,
    @SerializedName("user_info")
    val user: ScriptRoomUserModel
)
