/*
 * Carries a host profile decoded by Gson, which maps snake_case keys to properties through
 * @SerializedName. Scripts arrive in two lists, script_list and test_script_list, and both decode
 * into HostAcceptScriptModel. Decorations reuse DecorationModel. Being a data class, its equality,
 * hashCode and copy cover every constructor property, nested lists included.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.room.DecorationModel

data class HostCenterModel(
    @SerializedName("appeal_num")
    val appealNum: Int,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("comment_tag")
    val commentTag: List<HostCommentTagModel>,
    @SerializedName("credit_desc")
    val creditDesc: String,
    @SerializedName("credit_score")
    val creditScore: Int,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("decoration_list")
    val decorationList: List<DecorationModel>,
    @SerializedName("host_identification")
    val hostIdentification: String,
    @SerializedName("host_num")
    val hostNum: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("income")
    val income: Number,
    @SerializedName("introduction")
    val introduction: String,
    @SerializedName("is_attention")
    val isAttention: Int,
    @SerializedName("online_status")
    val onlineStatus: Int,
    @SerializedName("script_list")
    val scriptList: List<HostAcceptScriptModel>,
    @SerializedName("service_days")
    val serviceDays: String,
    @SerializedName("service_hours")
    val serviceHours: String,
    @SerializedName("test_script_list")
    val testScriptList: List<HostAcceptScriptModel>,
    @SerializedName("total_host_script_num")
    val totalHostScriptNum: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("voice_intro")
    val voiceIntro: String,
    @SerializedName("voice_intro_time")
    val voiceIntroTime: Int
)
