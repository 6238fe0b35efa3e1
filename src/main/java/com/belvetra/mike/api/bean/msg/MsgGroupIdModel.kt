package com.belvetra.mike.api.bean.msg

import com.google.gson.annotations.SerializedName

/**
 * 消息页群管理员id返回
 */
data class MsgGroupIdModel(
    @SerializedName("userID") val userID : String,
    @SerializedName("role") val role : Int,

)
