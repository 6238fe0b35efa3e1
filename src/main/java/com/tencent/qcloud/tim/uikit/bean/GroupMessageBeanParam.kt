/*
 * Inner payload of a group operation notice; the SerializedName keys fix the JSON field names
 * receivers read.
 */
package com.tencent.qcloud.tim.uikit.bean

import com.google.gson.annotations.SerializedName

data class GroupMessageBeanParam(
    @SerializedName("operator")
    var operatorName: String,
    @SerializedName("actioned_name")
    var actionUserName: String,
    @SerializedName("operator_action")
    var action: String,
    @SerializedName("operation_id")
    var operatorId: Long,
    @SerializedName("action_id")
    var actionId: Long,
)
