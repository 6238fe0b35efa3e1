/*
 * Holds another user's profile as read from JSON, with each property tied to its wire key by
 * @SerializedName so that Kotlin names such as backgroundImages or hostCoin can differ from the
 * keys.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.room.DecorationModel

/**
 * Properties declared var, such as isAttention, isAttentioned, status and the counters, can be
 * reassigned on an existing instance, while val properties keep the values they were built with.
 * As a data class, equals, hashCode and copy cover every constructor property, including
 * decorationList. room_id is the only parameter with a default, so Kotlin callers may leave it out
 * and get 0, but every other argument must be passed. Flag-like fields such as dmStatus,
 * onlineStatus and roomHasPassword are plain Int codes, with no enum or range check here.
 */
data class OtherUserModel(
        @SerializedName("avatar") val avatar: String,
        @SerializedName("background_images") val backgroundImages: String,
        @SerializedName("birthday") val birthday: String,
        @SerializedName("city") val city: Int,
        @SerializedName("city_name") val cityName: String,
        @SerializedName("constellation") val constellation: String,
        @SerializedName("dm_status") val dmStatus: Int,
        @SerializedName("gender") val gender: Int,
        @SerializedName("is_attention") var isAttention: Int,
        @SerializedName("is_attentioned") var isAttentioned: Int,
        @SerializedName("level_id") val levelId: Int,
        @SerializedName("level") val level: Int,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("online_status") val onlineStatus: Int,
        @SerializedName("sign") val sign: String,
        @SerializedName("status") var status: Int,
        @SerializedName("room_id") val room_id: Long = 0,
        @SerializedName("room_type") var room_type: Int,
        @SerializedName("next_level_experience") var next_level_experience: Int,
        @SerializedName("experience") var experience: Int,
        @SerializedName("diamond") var diamond: Int,
        @SerializedName("gold") var gold: Int,
        @SerializedName("host_coin") var hostCoin: Int,
        @SerializedName("script_num") var script_num: Int,
        @SerializedName("start_num") var start_num: Int,
        @SerializedName("credit_score") var credit_score: Int,
        @SerializedName("create_time") var create_time: Int,
        @SerializedName("own_script_num") var own_script_num: Int,
        @SerializedName("play_script_num") var play_script_num: Int,
        @SerializedName("collect_script_num") var collect_script_num: Int,
        @SerializedName("decoration_list") var decorationList: List<DecorationModel>,
        @SerializedName("host_auth_status") var hostAuthStatus: Int,
        @SerializedName("user_certification_status") var userCertificationStatus: Int,
        @SerializedName("room_has_password") var roomHasPassword: Int,
        @SerializedName("mvp_num") var mvpNum: Int,
        @SerializedName("count") var count: Int,
        @SerializedName("task_num") var taskNum: Int,
        @SerializedName("wealth")
        val wealth: Int,
        @SerializedName("charm")
        val charm: Int,
        )
