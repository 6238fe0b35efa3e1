/*
 * Gson reads the room_id key of a response into this single numeric room id.
 */
package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName

data class BeginnerScriptRoomModel(
    @SerializedName("room_id") val roomId: Long
)
