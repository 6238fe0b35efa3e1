/*
 * Game state for a room, read by Gson, where only imGroupId is renamed from its JSON key.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 * The need_login and game_status fields are plain Int codes, not Booleans, so callers compare them
 * as numbers.
 */
data class UserGameStatusModel (
    @SerializedName("room_id")
    val room_id: Int,

    @SerializedName("room_type")
    val room_type: String,

    @SerializedName("game_status")
    val game_status: Int,

    @SerializedName("im_group_id")
    val imGroupId: String,

    @SerializedName("need_login")
    val need_login: Int,
)
