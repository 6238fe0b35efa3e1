/*
 * Carries one host comment tag that Gson deserializes from snake_case JSON keys.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

data class HostCommentTagModel(
    @SerializedName("tag_id")
    val tagId: Int,
    @SerializedName("tag_name")
    val tagName: String,
    @SerializedName("tag_times")
    val tagTimes: Int
)
