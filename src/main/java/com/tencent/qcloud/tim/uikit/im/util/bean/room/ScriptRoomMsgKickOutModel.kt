/*
 * Gson maps the JSON keys seq, user_id and role_id onto this payload's three Long fields.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomMsgKickOutModel(
    @SerializedName("seq")
    val seq: Long,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("role_id")
    val roleId: Long,
)
