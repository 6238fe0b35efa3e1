/*
 * Holds the details of one game record as Gson reads them from JSON: room and script data, level,
 * rating, authors, start time, duration in the game's own units, and a PlayerRecordModel for each
 * entry of player_records.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 * Rating is typed Number, so the JSON value may be whole or fractional, while player is a plain
 * list of Int kept apart from playerRecords.
 */
data class GameRecordDetailModel(

        @SerializedName("room_id")
        val roomId: Int,

        @SerializedName("script_id")
        val scriptId: String,

        @SerializedName("script_name")
        val scriptName: String,

        @SerializedName("cover")
        val cover: String,

        @SerializedName("host_type")
        val hostType: Int,

        @SerializedName("theme")
        val theme:Int,

        @SerializedName("type")
        val type:Int,

        @SerializedName("level")
        val level:Int,

        @SerializedName("player")
        val player:List<Int>,

        @SerializedName("is_threshold")
        val isThreshold:Boolean,

        @SerializedName("rating")
        val rating:Number,

        @SerializedName("authors")
        val authors:List<String>,

        @SerializedName("abnormal_status")
        val abnormalStatus:Int,

        @SerializedName("start_time")
        val startTime:Int,

        /**
         * 游戏时长
         */
        @SerializedName("duration")
        val duration:Int,
        @SerializedName("player_records")
        val playerRecords:List<PlayerRecordModel>

)
