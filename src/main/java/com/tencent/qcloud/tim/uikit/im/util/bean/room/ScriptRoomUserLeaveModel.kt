/*
 * Gson reads seq, user_id and role_id into three Longs, and any absent key gives 0.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomUserLeaveModel(@SerializedName("seq") val seq: Long, @SerializedName("user_id") val userId: Long, @SerializedName("role_id") val roleId: Long)
