/*
 * Holds one player entry parsed by Gson, with each property bound to a snake_case JSON key through
 * @SerializedName, so renaming a Kotlin property leaves the JSON keys unchanged.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 * Only attentionStatus and evaluate are var, so callers can update those two in place after
 * parsing; every other field is fixed at construction.
 */
data class PlayerRecordModel(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("user_avatar")
    val userAvatar: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("host_status")
    val hostStatus: Int,
    @SerializedName("role_name")
    val roleName: String,
    @SerializedName("role_avatar")
    val roleAvatar: String,
    @SerializedName("experience")
    val experience: Int,
    @SerializedName("score")
    val score: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("is_played")
    val isPlayed: Boolean,
    @SerializedName("activity")
    val activity: Int,
    @SerializedName("attention_status")
    var attentionStatus: Int,
    @SerializedName("evaluate")
    var evaluate: String
)
