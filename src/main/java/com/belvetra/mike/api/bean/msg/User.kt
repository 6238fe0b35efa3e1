/*
 * Holds one user entry from MsgUserModel's list, parsed by Gson through each field's serialized
 * name; checked, status and is_attention are var, so they can be changed after parsing.
 */
package com.belvetra.mike.api.bean.msg

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.room.DecorationModel

/**
 * blankTime is read from the create_time key, and checked has no serialized name, so Gson matches
 * it by its field name.
 */
data class User(
    var checked : Boolean = false,
    @SerializedName("user_id") val user_id : Int,
    @SerializedName("avatar") val avatar : String,
    @SerializedName("status") var status : Int,
    @SerializedName("gender") val gender : Int,
    @SerializedName("age") val age : Int,
    @SerializedName("is_online") val is_online : Int,
    @SerializedName("sign") val sign : String,
    @SerializedName("nickname") val nickname : String,
    @SerializedName("is_attention") var is_attention : Boolean,
    @SerializedName("birthday")
    val birthday : String? = "",
    @SerializedName("game_status") val game_status : Int,
    @SerializedName("decoration_list") val decorationList : List<DecorationModel>?,
    @SerializedName("create_time") val blankTime : Int = 0,
)
