/*
 * Holds one script's catalogue data: hosting needs, pricing, player counts, roles, media, rating
 * and resource package. Gson fills it by matching each property to the JSON key named in its
 * SerializedName annotation rather than to the Kotlin name. Because every constructor parameter
 * has a default, Kotlin also generates a no-argument constructor, so a key absent from the JSON
 * keeps its default value. A few properties are var, so callers can change those after parsing;
 * the custom host and player-count ones, per their comments, hold a custom room's choices.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization writes every non-transient field, so writing an instance succeeds only if any
 * ScriptRoleListModel in roles and any hostManual object are Serializable too; otherwise it throws
 * NotSerializableException. The nullable properties, such as desc, summary, players, roles, video,
 * is_threshold and hostManual, need a null check before use.
 */
data class ScriptInfo(
    @SerializedName("is_pay_all_script")
    var is_pay_all_script: Boolean = false,

    @SerializedName("need_host")
    val needHost: Boolean = false,
    @SerializedName("host_type")
    val hostType: Int = 0,
    @SerializedName("authors")
    val authors: MutableList<String> = mutableListOf(),
    @SerializedName("background")
    val background: String = "",
    @SerializedName("cover")
    var cover: String = "",

    @SerializedName("play_type")
    var play_type: Int = 0,

    @SerializedName("currency")
    val currency: Int = 0,
    @SerializedName("desc")
    var desc: String? = "",
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("game_addr")
    val gameAddr: String = "",
    @SerializedName("id")
    var id: String = "",
    // 难度等级
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("need_player")
    val needPlayer: Int = 0,
    @SerializedName("rating")
    val rating: Float = 0f,

    @SerializedName("pay_all_price")
    val payAllPrice: Long = 0L,
    // 购买全本剧本划线金额
    @SerializedName("pay_all_underlined_price")
    val payAllUnderLinedPrice: Long = 0L,
    @SerializedName("standard_price")
    val standardPrice: Long = 0L,
    // 按单局购买剧本金额划线金额
    @SerializedName("standard_underlined_price")
    val standardUnderlinedPrice: Long = 0L,
    @SerializedName("summary")
    val summary: String? = "",
    @SerializedName("android_resource")
    val resource: String = "",
    @SerializedName("resource_md5")
    val resourceMd5: String = "",
    // 剧本主题
    @SerializedName("theme")
    val theme: Int = 0,
    // 剧本类型
    @SerializedName("type")
    val type: Int = 0,
    // 是否是付费剧本
    @SerializedName("pay_type")
    var payType: Int = -1,
    @SerializedName("players")
    val players: MutableList<Int>? = mutableListOf(),
    @SerializedName("roles")
    val roles: MutableList<ScriptRoleListModel>? = mutableListOf(),
    // 剧本共玩过多少局
    @SerializedName("script_room_num")
    val scriptRoomNum: Int = 0,
    // 剧本视频信息
    @SerializedName("video")
    val video: String? = "",
    @SerializedName("is_threshold")
    val is_threshold: Boolean? = false,

    //剧本评分人数
    @SerializedName("rating_num"	)
    val rating_num	: Int = 0,
    //剧本评分等级
    @SerializedName("rating_level"	)
    val rating_level	: Float = 0f,

    //自定义房间是否需要主持人
    @SerializedName("custom_need_host")
    var customNeedHost: Boolean = false,

    //自定义选中的玩家数量，默认 -1
    @SerializedName("custom_player_count")
    var customPlayerCount: Int = -1,

    @SerializedName("host_manual")
    val hostManual: ScriptHostManualModel? = null,
) : Serializable
