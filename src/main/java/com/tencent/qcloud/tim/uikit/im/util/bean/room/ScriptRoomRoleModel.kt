/*
 * Describes a role decoded by Gson; because it is Serializable, it can also be written with Java
 * object serialization.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key vertical_drawing lands in originDraw, the only property typed as nullable.
 */
data class ScriptRoomRoleModel(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("vertical_drawing")
    val originDraw: String?,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
) : Serializable
