/*
 * Describes a host profile read by Gson from one JSON object, including lists of
 * HostCommentTagModel, HostAcceptScriptModel and DecorationModel. DecorationModel comes from the
 * IM UI kit's room bean package. Each list element is built through its own model's SerializedName
 * annotations, so nested keys must match those.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.room.DecorationModel

/**
 * isAttention is the only var, so it can be changed in place after loading. Because it feeds the
 * data-class equals and hashCode, changing it alters how an instance compares or hashes, for
 * example inside a HashSet.
 */
data class HostDetailModel(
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
    @SerializedName("host_identification")
    val hostIdentification: String,
    @SerializedName("host_num")
    val hostNum: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("introduction")
    val introduction: String,
    @SerializedName("is_attention")
    var isAttention: Int,
    @SerializedName("online_status")
    val onlineStatus: Int,
    @SerializedName("script_list")
    val scriptList: List<HostAcceptScriptModel>,
    @SerializedName("service_days")
    val serviceDays: String,
    @SerializedName("service_hours")
    val serviceHours: String,
    @SerializedName("total_host_script_num")
    val totalHostScriptNum: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("voice_intro")
    val voiceIntro: String,
    @SerializedName("voice_intro_time")
    val voiceIntroTime: Int,
    @SerializedName("decoration_list")
    val decorationList: List<DecorationModel>
)
