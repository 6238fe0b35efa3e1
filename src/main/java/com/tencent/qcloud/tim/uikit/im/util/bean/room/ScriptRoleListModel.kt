package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** 接口返回角色
 */
data class ScriptRoleListModel(
    @SerializedName("player")
    val player: Int,
    @SerializedName("roles")
    val roles: List<ScriptRoomRoleModel>

) : Serializable
