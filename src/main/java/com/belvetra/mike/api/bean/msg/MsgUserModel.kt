package com.belvetra.mike.api.bean.msg

import com.google.gson.annotations.SerializedName

//联系人或命中用户返回列表
data class MsgUserModel(
    @SerializedName("has_more") val has_more : Boolean,
    @SerializedName("list") val list : List<User>?
)
