/*
 * One script entry parsed by Gson, with text fields, counters and flags, and Serializable so it
 * can travel inside its enclosing list.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON keys name and rating fill script_name and script_rate. Not every parameter has a
 * default, so Gson skips the constructor and a missing is_threshold stays null rather than false.
 */
data class MyScriptModel(
    @SerializedName("duration")
    val duration: Int, //剧本时长
    @SerializedName("script_id")
    val script_id: String, //剧本ID
    @SerializedName("name")
    val script_name: String, //剧本名称
    @SerializedName("rating")
    val script_rate: Float, //剧本评分

    @SerializedName("players")
    val players: List<Int>?,
    @SerializedName("currency")
    val currency: Int, //货币
    @SerializedName("theme")
    val theme: Int, //剧本主题
    @SerializedName("cover")
    val cover: String, //剧本封面
    @SerializedName("desc")
    val desc: String, //剧本简介
    @SerializedName("type")
    val type: Int, //剧本类型
    @SerializedName("level")
    val level: Int, //难度等级

    @SerializedName("buy_time")
    val buy_time: Int, //购买次数
    @SerializedName("collect_time")
    val collect_time: Int, //收藏次数
    @SerializedName("rating_num")
    val rating_num: Int, //评分人数
    @SerializedName("play_time")
    val play_time: Int, //游玩次数
    @SerializedName("is_threshold")
    val is_threshold: Boolean? = false,

) : Serializable
