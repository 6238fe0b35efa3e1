/*
 * Gson maps a response's room_id and script_info keys into this immutable pair of values.
 */
package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo

data class CreateRoomModel(
    @SerializedName("room_id") val roomId: Long,
    @SerializedName("script_info") val scriptInfo: ScriptInfo
)
