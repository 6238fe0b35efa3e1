/*
 * Identifies a room by id, name and numeric type, mapped by Gson.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class RoomInfo(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String,
    @SerializedName("type")
    var type: Int = 0
)
