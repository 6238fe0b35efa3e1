package com.belvetra.mike.api.bean.script

import com.google.gson.annotations.SerializedName

/**
 * Request body for sending a script; the JSON keys match the property names exactly.
 */
data class SendScriptModel(
    /**
     * give_id : Integer 	用户id
     * script_id : String 剧本id
     * send_user_id : Integer 发送者id
     */
    @SerializedName("give_id")
    val give_id: Int,
    @SerializedName("script_id")
    val script_id: String,
    @SerializedName("send_user_id")
    val send_user_id: Int
)
