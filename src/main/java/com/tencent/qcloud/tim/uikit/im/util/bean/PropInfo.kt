/*
 * Describes a prop by id, name, count, picture and animation URLs, with Gson mapping snake_case
 * keys like pic_url to camelCase.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class PropInfo constructor(
    @SerializedName("animation_url")
    var animationUrl: String,
    @SerializedName("count")
    var count: Int =0,
    @SerializedName("id")
    var id: Int=0,
    @SerializedName("name")
    var name: String,
    @SerializedName("pic_url")
    var picUrl: String
)
