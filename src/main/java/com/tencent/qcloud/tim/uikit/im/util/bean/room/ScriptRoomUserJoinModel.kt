/*
 * Gson reads seq and builds the nested wait_user object as a ScriptRoomUserModel.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomUserJoinModel(@SerializedName("seq") val seq: Long, @SerializedName("wait_user") val waitUser: ScriptRoomUserModel)
