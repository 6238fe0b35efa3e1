/*
 * Label read from JSON by Gson; checked is a var, so its selection state can change after parsing.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class LabelModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("checked")
    var checked: Boolean = false,
)
