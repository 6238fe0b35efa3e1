/*
 * Gson-mapped room message holding a sequence number, a value string, and questionnaire user ids
 * and address.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * The empty-list default applies only when code omits questionnaireUser; the type still allows
 * null.
 */
data class BaseScriptRoomMsgModel(
    @SerializedName("seq")
    val seq : Long,
    @SerializedName("value")
    val value : String,
    @SerializedName("questionnaire_user")
    val questionnaireUser : List<Int>?  = ArrayList(),
    @SerializedName("questionnaire_addr")
    val questionnaireAddr : String
)
