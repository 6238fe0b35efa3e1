/*
 * Holds one host entry decoded from JSON by Gson, with each property filled from the key named in
 * its SerializedName annotation, including a nested list of comment tag models.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 * isPlaying is the only var and the only property without a SerializedName key, so it can be
 * flipped after decoding while every other property stays fixed.
 */
data class HostListModel(
        @SerializedName("avatar") val avatar: String,
        @SerializedName("comment_tag") val commentTag: List<HostCommentTagModel>,
        @SerializedName("credit_desc") val creditDesc: String,
        @SerializedName("credit_score") val creditScore: Int,
        @SerializedName("gender") val gender: Int,
        @SerializedName("host_identification") val hostIdentification: String,
        @SerializedName("host_num") val hostNum: Int,
        @SerializedName("id") val id: Int,
        @SerializedName("introduction") val introduction: String,
        @SerializedName("online_status") val onlineStatus: Int,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("user_name") val userName: String,
        @SerializedName("voice_intro") val voiceIntro: String,
        @SerializedName("voice_intro_time") val voiceIntroTime: Int,
        var isPlaying:Boolean = false
)
