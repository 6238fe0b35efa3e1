/*
 * Gson payload for a group operation notice: a customType tag plus nested param.
 */
package com.tencent.qcloud.tim.uikit.bean

import com.google.gson.annotations.SerializedName

data class GroupMessageBean(
    @SerializedName("custom_type")
    var customType: String? = "custom_msg_group_operation",
    @SerializedName("param")
    var param: GroupMessageBeanParam? = null,
)
