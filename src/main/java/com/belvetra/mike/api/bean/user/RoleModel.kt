/*
 * Maps one role's JSON object through Gson, binding vertical_drawing to verticalDrawing while the
 * other keys match their property names exactly.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

data class RoleModel(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("vertical_drawing")
    val verticalDrawing: String
)
