/*
 * Gson reads seq and host_coin into two Long fields, and an absent key gives 0.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomUpdateHostCoin(@SerializedName("seq") val seq: Long, @SerializedName("host_coin") val hostCoin: Long)
