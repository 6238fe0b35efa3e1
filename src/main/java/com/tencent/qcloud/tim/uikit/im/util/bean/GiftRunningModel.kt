/*
 * Gift event mapped from snake_case JSON keys: the prop, its list of receivers, a repeat count
 * defaulting to 0, the room and the sender.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class GiftRunningModel(
    @SerializedName("prop_info")
    var propInfo: PropInfo,
    @SerializedName("receivers")
    var receivers: List<Receiver>,
    @SerializedName("repeat")
    var repeat: Int = 0,
    @SerializedName("room_info")
    var roomInfo: RoomInfo,
    @SerializedName("sender")
    var sender: Sender
)
