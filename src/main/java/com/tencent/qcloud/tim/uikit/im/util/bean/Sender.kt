/*
 * Sender's id, nickname and avatar, keyed like Receiver's JSON but with no local avatar field.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class Sender constructor(
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("nickname")
    var nickname: String
)
