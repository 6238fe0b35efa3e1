/*
 * Pairs a command string with its parameters kept as a raw JSONObject. cmd defaults to empty.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class CustomMsgBean(
    @SerializedName("cmd")
    val cmd: String = "",
    @SerializedName("param")
    val param: JSONObject
)
