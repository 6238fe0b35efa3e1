/*
 * Combines a seq and an Int result with nested from and to objects, which SerializedName binds to
 * fromUser and toUser.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomMsgRestSwitchModel(
    @SerializedName("seq")
    val seq: Long,
    @SerializedName("result")
    val result: Int,
    @SerializedName("from")
    val fromUser: SwitchResultFromUser,
    @SerializedName("to")
    val toUser: SwitchResultToUser,
)
