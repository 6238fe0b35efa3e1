package com.belvetra.mike.api.bean.msg

import com.google.gson.annotations.SerializedName

//好友请求返回
data class MsgFrienRequestModel (
    @SerializedName("avatar") val avatar : String,
    @SerializedName("id") val id : String,
    @SerializedName("msg") val msg : String,
    @SerializedName("name") val name : String,
)
