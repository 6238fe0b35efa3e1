/*
 * Pairs a seq with nested from and to objects, which SerializedName binds to fromUser and toUser.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomMsgRequestSwitchModel(
    @SerializedName("from")
    val fromUser: SwitchFromUser,
    @SerializedName("seq")
    val seq: Long,
    @SerializedName("to")
    val toUser: SwitchToUser,
)
