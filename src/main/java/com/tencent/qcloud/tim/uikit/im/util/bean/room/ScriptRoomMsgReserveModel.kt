/*
 * Gson fills this payload's seq, role_id and user_id keys into three Long properties.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomMsgReserveModel(
    @SerializedName("seq")
    val seq: Long,
    @SerializedName("role_id")
    val roleId: Long,
    @SerializedName("user_id")
    val userId: Long,
)
