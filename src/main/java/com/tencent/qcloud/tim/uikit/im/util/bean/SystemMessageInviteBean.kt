/*
 * Gson maps the snake_case JSON keys onto these four string fields.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, so Kotlin also generates a no-argument constructor.
 */
data class SystemMessageInviteBean(
    @SerializedName("owner_user_id")
    val owner_user_id: String = "",
    @SerializedName("follow_user_id")
    val follow_user_id: String = "",
    @SerializedName("follow_user_nickname")
    val nickname: String = "",
    @SerializedName("follow_user_avatar")
    val avatar: String = ""
)
