/*
 * Describes one room in a room listing. Gson maps each snake_case key onto a property. The
 * properties cover the owner, the player counts, the reservation state, the pay and encryption
 * flags, the host coin amount, and optional script and host details.
 */
package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel

/**
 * Only scriptInfo and host are nullable, so callers must handle an entry with no script details or
 * no host user. Every other property is declared non-null. The trailing comma after host is valid
 * Kotlin parameter-list syntax.
 */
data class ScriptRoomListModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("need_host")
    val needHost: Boolean,
    @SerializedName("owner")
    val owner: String,
    @SerializedName("owner_avatar")
    val ownerAvatar: String,
    @SerializedName("ready_player")
    val readyPlayer: Int,
    @SerializedName("reserve_player")
    val reservePlayer: Int,
    @SerializedName("is_pay_all_script")
    val isPayAllScript: Boolean,
    @SerializedName("is_encrypt")
    val isEncrypt: Boolean,
    @SerializedName("reserve_time")
    val reserveTime: Long,
    @SerializedName("user_is_reserve")
    val  userIsReserve: Boolean,
    @SerializedName("script_info")
    val scriptInfo: ScriptInfo?,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_pay_all_coin")
    val isPayAllCoin: Boolean,
    @SerializedName("host_coin")
    val hostCoin: Int,
    @SerializedName("allow_reverse")
    val allowReverse: Boolean,
    @SerializedName("host")
    val host: ScriptRoomUserModel?,
)
