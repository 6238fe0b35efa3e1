/*
 * Holds the data returned for joining a room. Gson fills each property from its snake_case key,
 * which gives an IM group id, a share flag, the role and user lists, the room id, the script info
 * and a user status object.
 */
package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRomUserStatus
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel

/**
 * The role and user lists are MutableList, so code holding this model can add or remove entries in
 * place even though the properties themselves are read-only.
 */
data class JoinRoomModel(

    @SerializedName("im_group_id")
    val imGroupId: String,

    @SerializedName("is_share")
    val isShare: Boolean,

    @SerializedName("role_list")
    val scriptRoleList: MutableList<ScriptRoleItemModel>,

    @SerializedName("room_id")
    val roomId: Int,

    // script info
    @SerializedName("script_info")
    val scriptInfo: ScriptInfo,

    @SerializedName("user_list")
    val userList: MutableList<ScriptRoomUserModel>,

    @SerializedName("user_status")
    val userStatus: ScriptRomUserStatus
)
