/*
 * Maps a room's id, type and game status, all Ints, from JSON via Gson.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * All fields are var, so values can change after parsing.
 */
data class ScriptRomUserStatus(
    @SerializedName("room_id")
    var roomId: Int,
    @SerializedName("room_type")
    var roomType: Int,
    @SerializedName("game_status")
    var gameStatus: Int
)
