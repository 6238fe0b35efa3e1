/*
 * Holds one gift event's fields under the names Gson reads from the payload. Every field has a
 * default, so a missing key leaves 0, an empty string or a null userlist.
 */
package com.belvetra.mike.util

import com.google.gson.annotations.SerializedName

data class ScriptRoomGiftParam(
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("senderName")
    var senderName: String = "",
    @SerializedName("senderId")
    var senderId: Long = 0,
    @SerializedName("giftAnimation")
    var giftAnimation:String = "",
    @SerializedName("giftCount")
    var giftCount: Int = 0,
    @SerializedName("giftIconUrl")
    var giftIconUrl: String = "",
    @SerializedName("giftId")
    var giftId: Int = 0,
    @SerializedName("giftName")
    var giftName: String = "",
    @SerializedName("senderHeader")
    var senderHeader: String = "",
    @SerializedName("userlist")
    var userlist: MutableList<ScriptGiftUserlist>? = null,
    var isPlayFinished:Boolean = false
)
