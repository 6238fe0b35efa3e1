/*
 * Holds an official message's title, subtitle, body, image URL and jump link, mapped from
 * snake_case JSON keys by Gson.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class OfficalMessageBean constructor(
    @SerializedName("title")
    val title: String="",
    @SerializedName("sub_title")
    val sub_title: String ="",
    @SerializedName("content")
    val content: String="",
    @SerializedName("image_url")
    val image_url: String="",
    @SerializedName("jump")
    val jump: LinkBean )
