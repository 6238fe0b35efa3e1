/*
 * Holds one room member as Gson parses it from JSON, with each field mapped to its snake_case key,
 * plus a local isSelect flag that has no annotation. Equality and hashing are overridden so that
 * two instances match whenever their ids match, whatever their other fields hold.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 房间里的用户
 **/
data class ScriptRoomUserModel(
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("gender")
    var gender: Int,
    @SerializedName("age")
    var age: Int,
    @SerializedName("host_coin_maximum_price")
    var maximumPrice: Int = 0,
    @SerializedName("host_coin_maximum_rating")
    var hostCoinMaximumRating: Int = 100,
    @SerializedName("id")
    var id: Long,
    @SerializedName("is_owner")
    var isOwner: Boolean,
    @SerializedName("is_dm")
    var isDm: Boolean,
    @SerializedName("is_played")
    var isPlayed: Boolean,
    @SerializedName("is_host")
    var isHost: Boolean,
    @SerializedName("level")
    var level: Int,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("is_ready")
    var isReady: Boolean,
    @SerializedName("is_exchange")
    var isChanging: Boolean,
    @SerializedName("decoration_list")
    val decorationList: List<DecorationModel>,
    @SerializedName("user_credit_score")
    var userCreditScore: Int,
    @SerializedName("host_credit_score")
    var hostCreditScore: Int,
    @SerializedName("is_reserve")
    var isReserve: Boolean,
    @SerializedName("is_in_room")
    var isInRoom: Boolean,
    var isSelect: Boolean,
) {
    // Users are identified by id only
    override fun equals(other: Any?): Boolean {
        // Null or any other type gives false; a data class is final, so this check admits only
        // this exact type.
        if (other !is ScriptRoomUserModel) return false
        return id == other.id
    }

    /**
     * Kept in step with equals: equal ids give equal hashes, so a hash set or map key holds one
     * entry per id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
