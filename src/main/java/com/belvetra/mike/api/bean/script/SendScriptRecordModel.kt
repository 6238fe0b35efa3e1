/*
 * Describes one script sent to a user, pairing the receiver's name, id and receive time with the
 * script's id, name, cover and background.
 */
package com.belvetra.mike.api.bean.script

import com.google.gson.annotations.SerializedName

/**
 * Field names match the JSON keys; receive_time is a Long, so timestamps beyond Int range still
 * fit.
 */
data class SendScriptRecordModel(
    /**
     * 接收者名称
     */
    @SerializedName("receive_user_name")
    val receive_user_name: String,
    /**
     * 接收者用户id
     */
    @SerializedName("receive_user_id")
    val receive_user_id: Int,
    /**
     * 接收时间，时间戳
     */
    @SerializedName("receive_time")
    val receive_time: Long,
    /**
     * 剧本id
     */
    @SerializedName("script_id")
    val script_id: String,
    /**
     * 剧本名称
     */
    @SerializedName("script_name")
    val script_name: String,
    /**
     * 剧本封面
     */
    @SerializedName("script_cover")
    val script_cover: String,
    /**
     * 剧本背景图
     */
    @SerializedName("script_background")
    val script_background: String
)
