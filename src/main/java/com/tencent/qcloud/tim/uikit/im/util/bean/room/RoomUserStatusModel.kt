package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/* 房间用户状态 */
data class RoomUserStatusModel(
    @SerializedName("game_addr")
    val game_addr: String, //游戏地址
    @SerializedName("game_status")
    val gameStatus: Int, //游戏状态
    @SerializedName("is_in_room")
    val isInRoom: Boolean,

    )
