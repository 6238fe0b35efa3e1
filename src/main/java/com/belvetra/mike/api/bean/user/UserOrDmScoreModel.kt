/*
 * A single score record that Gson builds from snake_case JSON keys.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 * CreateTime is a Long, unlike the Int fields, so values beyond the Int range parse without
 * overflow, while the id is kept as a String.
 */
data class UserOrDmScoreModel(
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("id")
    val id: String,
    @SerializedName("manage_id")
    val manageId: Int,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("score")
    val score: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("user_name")
    val userName: String
)
