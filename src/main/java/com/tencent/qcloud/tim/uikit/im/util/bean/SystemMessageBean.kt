/*
 * Pairs a type string with an optional invite payload.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class SystemMessageBean constructor(
    @SerializedName("SystemMessageInviteBean")
    val systemMessageInviteBean: SystemMessageInviteBean? = null,
    @SerializedName("type")
    val type: String = ""
)
