/*
 * Describes a jump target mapped from jump_* JSON keys. It holds the path and a params string,
 * numeric type, status and platform codes, and the text shown for the link. Every field is a
 * non-null type without a default.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class LinkBean(
        @SerializedName("jump_path")
        val jumpPath: String,

        @SerializedName("jump_status")
        val jumpStatus: Int,

        @SerializedName("jump_type")
        val jumpType: Int,

        @SerializedName("jump_words")
        val jumpWords: String,

        @SerializedName("jump_platform")
        val jumpPlatform: Int,

        @SerializedName("jump_params")
        val jumpParams: String
)
