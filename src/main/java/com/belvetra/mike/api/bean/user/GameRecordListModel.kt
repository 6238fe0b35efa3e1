/*
 * Holds one entry of a game record list as Gson reads it from JSON, with cover, name, script id,
 * duration and a Long start time.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

data class GameRecordListModel(
        @SerializedName("cover")
        val cover:String,
        @SerializedName("detail_id")
        val detailId:String,
        @SerializedName("duration")
        val duration:Int,
        @SerializedName("name")
        val name:String,
        @SerializedName("script_id")
        val scriptId:String,
        @SerializedName("start_time")
        val startTime:Long
)
