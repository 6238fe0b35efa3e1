/*
 * Receiver's id, nickname and avatar, read from JSON by Gson.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class Receiver constructor(
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("nickname")
    var nickname: String,
    var avatarLocal: String ="0"
)
