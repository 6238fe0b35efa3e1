package com.belvetra.mike.api.bean.msg

import com.google.gson.annotations.SerializedName

// 消息页群列表返回
data class MsgGroupModel (

    @SerializedName("groupName") val groupName : String,
    @SerializedName("groupId") val groupId : String,
    @SerializedName("groupFace") val groupFace : String,
    @SerializedName("checked") var checked : Boolean = false

)
