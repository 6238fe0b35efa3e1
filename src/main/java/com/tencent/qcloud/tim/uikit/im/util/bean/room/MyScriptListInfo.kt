/*
 * Wraps script_num, over_num and a list of MyScriptModel entries parsed from JSON; being
 * Serializable, it can be passed as one object.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MyScriptListInfo(

    @SerializedName("script_num")
    val script_num: Int,
    @SerializedName("over_num")
    val over_num: Int,
    @SerializedName("list")
    val list: List<MyScriptModel>

) : Serializable
