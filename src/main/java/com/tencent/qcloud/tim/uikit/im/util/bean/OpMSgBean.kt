/*
 * Wraps a single message string read from the JSON key message.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class OpMSgBean constructor(
    @SerializedName("message")
    val message: String = ""
)
