package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName

/**
 * Agora RTC token for joining a room's voice channel (ScriptRoomApi.getAgoraToken).
 */
data class TokenModel(
    @SerializedName("token")
    var token: String = "",
)
