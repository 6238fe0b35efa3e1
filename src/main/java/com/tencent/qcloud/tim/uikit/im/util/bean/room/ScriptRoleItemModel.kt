package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 *  玩角实体
 */
data class ScriptRoleItemModel(
    @SerializedName("script_role_detail")
    val scriptRoomRoleModel: ScriptRoomRoleModel,
    @SerializedName("script_room_user_info")
    var scriptRoomUserModel: ScriptRoomUserModel?
)
