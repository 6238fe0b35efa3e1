/*
 * Reads a seq, role_id and user_id payload from JSON into Long fields through Gson key names.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomMsgReadyModel(
    @SerializedName("seq")
    val seq: Long,
    @SerializedName("role_id")
    val roleId: Long,
    @SerializedName("user_id")
    val userId: Long,
)
